/*
 * Turns domain sports into display models for account settings, uppercasing each name and
 * resolving an icon from name and short name.
 */
package com.sydatia.shared.presentation.accountsettings

import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.base.model.SportUiModel

class AccountSettingsUiMapper {

    fun mapFavoriteSports(sports: List<Sport>): List<SportUiModel> {
        // Output keeps input order and count, an empty list yields an empty list, and every item
        // starts unselected.
        return sports.map { sport ->
            SportUiModel(
                id = sport.id,
                name = sport.name.uppercase(),
                icon = SportIconProvider.getIcon(
                    sport.name,
                    sport.shortName
                ),
                isSelected = false
            )
        }
    }
}
