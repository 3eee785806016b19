/*
 * Turns domain seasons into picker rows in input order, using each season's roster id as the row
 * id and its schedule year as the title.
 */
package com.sydatia.shared.presentation.roster.seasonpicker

import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonUiModel

class SeasonPickerUiMapper {

    fun mapSeasons(
        seasons: List<Season>,
        selectedSeasonId: String
    ): List<SeasonUiModel> {
        return seasons.map { season ->
            SeasonUiModel(
                id = season.rosterId,
                isSelected = season.rosterId == selectedSeasonId,
                title = season.scheduleYear
            )
        }
    }
}
