/*
 * Maps domain sports to unselected sport UI models whose icon comes from SportIconProvider, given
 * the sport's name and shortName.
 */
package com.sydatia.shared.presentation.onboarding.sportselection

import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.base.model.SportUiModel

/**
 * Mapper converting domain models to UI models. Thread-safe and stateless.
 */
class SportSelectionUiMapper {
    /**
     * Builds models inline rather than through the single-sport overload, so a change to one must
     * be copied to the other.
     */
    fun map(sports: List<Sport>): List<SportUiModel> = sports.map { sport ->
        SportUiModel(
            sport.id,
            false,
            sport.name,
            SportIconProvider.getIcon(sport.name, sport.shortName)
        )
    }

    fun map(sport: Sport): SportUiModel = SportUiModel(
        sport.id,
        false,
        sport.name,
        SportIconProvider.getIcon(sport.name, sport.shortName)
    )

    /**
     * Uses the same lookup as the models, for callers that need only the icon.
     */
    fun getIcon(sport: Sport): SportIcon = SportIconProvider.getIcon(sport.name, sport.shortName)
}
