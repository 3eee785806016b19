/*
 * Identifies the game detail tabs: info, related, history, stats and box score.
 */
package com.sydatia.shared.presentation.gamedetail.model

enum class GameDetailTabType {
    INFO,
    RELATED,
    HISTORY,
    STATS,
    BOX_SCORE,
}
