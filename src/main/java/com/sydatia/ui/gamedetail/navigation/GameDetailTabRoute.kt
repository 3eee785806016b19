/*
 * Route keys for the game detail tabs, used as TabRoute values.
 */
package com.sydatia.ui.gamedetail.navigation

import com.sydatia.ui.components.navigation.model.TabRoute

enum class GameDetailTabRoute : TabRoute {
    GAME_INFO,
    GAME_RELATED,
    SERIES_HISTORY,
    STATS,
    BOX_SCORE,
}
