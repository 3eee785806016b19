/*
 * Turns team tab UI models into navigation tab items. Each item keeps its model's id and title,
 * and its route is chosen from the tab type.
 */
package com.sydatia.ui.team.navigation

import com.sydatia.shared.presentation.team.model.TeamTabType
import com.sydatia.shared.presentation.team.model.TeamTabUiModel
import com.sydatia.ui.components.navigation.model.TabItem

class TeamTabUiMapper {

    fun mapTeamTabs(uiModels: List<TeamTabUiModel>) = uiModels.map { model ->
        TabItem(
            id = model.id,
            text = model.title,
            route = mapTabRoute(model.type)
        )
    }

    /**
     * This when has no else branch, so every TeamTabType value needs its own route here before the
     * code compiles.
     */
    fun mapTabRoute(type: TeamTabType) = when (type) {
        TeamTabType.HOME -> TeamTabRoute.HOME
        TeamTabType.SCHEDULE -> TeamTabRoute.SCHEDULE
        TeamTabType.ROSTER -> TeamTabRoute.ROSTER
        TeamTabType.MEDIA -> TeamTabRoute.MEDIA
    }
}
