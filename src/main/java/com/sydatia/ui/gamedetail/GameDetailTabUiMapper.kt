/*
 * Converts game detail tabs into tab bar items. Each item's id is the tab type's enum name, and
 * its route comes from a fixed one-to-one mapping of tab type to route.
 */
package com.sydatia.ui.gamedetail

import com.sydatia.shared.presentation.gamedetail.model.GameDetailTab
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabType
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.gamedetail.navigation.GameDetailTabRoute

class GameDetailTabUiMapper {

    fun mapTabs(tabs: List<GameDetailTab>): List<TabItem<GameDetailTabRoute>> =
        tabs.map { tab ->
            TabItem(
                id = tab.type.name,
                text = tab.text,
                route = mapTabRoute(tab.type)
            )
        }

    /**
     * This is an exhaustive when expression over the enum, so a new GameDetailTabType will not
     * compile until it gets a route here.
     */
    fun mapTabRoute(type: GameDetailTabType): GameDetailTabRoute =
        when (type) {
            GameDetailTabType.INFO -> GameDetailTabRoute.GAME_INFO
            GameDetailTabType.RELATED -> GameDetailTabRoute.GAME_RELATED
            GameDetailTabType.HISTORY -> GameDetailTabRoute.SERIES_HISTORY
            GameDetailTabType.STATS -> GameDetailTabRoute.STATS
            GameDetailTabType.BOX_SCORE -> GameDetailTabRoute.BOX_SCORE
        }
}
