/*
 * Renders the live hero block as a lazy list item, passing the held live games and both click
 * callbacks straight through.
 */
package com.sydatia.ui.components.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel

internal class ContentItemListLiveHeroItem(
    private val liveGames: List<GameDetailHeroUiModel>,
    private val onLiveGameClicked: (String, String) -> Unit,
    private val onGameDetailHeroClicked: (String) -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // animateItemPlacement exists only on LazyItemScope, hence with(scope); it animates this
        // item when its list position changes and needs the experimental opt-in.
        LiveHeroBlock(
            modifier = with(scope) { Modifier.animateItemPlacement() },
            liveUpcomingGames = liveGames,
            onLiveGameClicked = onLiveGameClicked,
            onGameDetailHeroClicked = onGameDetailHeroClicked,
        )
    }
}
