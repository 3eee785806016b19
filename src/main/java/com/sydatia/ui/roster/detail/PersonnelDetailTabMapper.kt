/*
 * Turns the tab list from the shared presentation layer into navigation tab items. Each item is
 * keyed by its type name, and mapTabs routes it through a one-to-one lookup from tab type to
 * route.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTab
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabType
import com.sydatia.ui.components.navigation.model.TabItem

/**
 * Maps [PersonnelDetailTab] domain models to [TabItem] UI models
 * for the personnel detail screen tab navigation.
 */
class PersonnelDetailTabMapper {
    fun mapTabs(tabs: List<PersonnelDetailTab>): List<TabItem<PersonnelDetailTabRoute>> {
        // Input order is kept, and the id is the enum constant's name, e.g. NEWS gives id "NEWS",
        // so ids repeat if a type appears twice in the input.
        return tabs.map { tab ->
            TabItem(
                id = tab.type.name,
                text = tab.title,
                route = mapTabRoute(tab.type),
            )
        }
    }

    fun mapTabRoute(type: PersonnelDetailTabType): PersonnelDetailTabRoute {
        // Because this when is an expression covering every constant, a new PersonnelDetailTabType
        // constant needs a branch here before this compiles.
        return when (type) {
            PersonnelDetailTabType.BIO -> PersonnelDetailTabRoute.BIO
            PersonnelDetailTabType.NEWS -> PersonnelDetailTabRoute.NEWS
            PersonnelDetailTabType.STATS -> PersonnelDetailTabRoute.STATS
        }
    }
}
