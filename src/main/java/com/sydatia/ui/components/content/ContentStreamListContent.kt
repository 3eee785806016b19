/*
 * Renders the content stream by handing a store, list state, live-game data and callbacks to
 * ContentItemList whenever it is invoked as a composable. Content items, pagination and progress
 * flags, along with the whole state, are read from stateDelegate.value on each call. Because that
 * is a Compose State, reading it during composition makes a state change recompose this call.
 * Store actions reach ContentItemList through dispatch wrappers built from the same store.
 */
package com.sydatia.ui.components.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.content.ContentStreamContract

public class ContentStreamListContent(
  private val store: ContentStreamContract.Store,
  private val listState: LazyListState,
  private val onOpenContent: ((String, SocialMediaType) -> Unit),
  private val liveGamesLoading: Boolean,
  private val liveGames: List<GameDetailHeroUiModel>,
  private val onLiveGameClicked: ((String, String) -> Unit),
  private val onGameDetailHeroClicked: ((String) -> Unit),
  private val stateDelegate: State<ContentStreamContract.State>,
) {
  @Composable
  public operator fun invoke() {
    // New dispatch wrappers are built on every invocation. Live-game loading and the live-game
    // list come from constructor values, not from store state.
    ContentItemList(
      listState = listState,
      contentItems = stateDelegate.value.contentItems,
      isLoadingNextPage = stateDelegate.value.paginationInProgress,
      onLoadNextPage = LoadNextPageDispatch(store),
      onOpenContentUrl = onOpenContent,
      onLaunchMedia = LaunchMediaDispatch(store),
      dispatch = StoreDispatch(store),
      inProgress = stateDelegate.value.inProgress,
      liveInProgress = liveGamesLoading,
      liveGames = liveGames,
      onLiveGameClicked = onLiveGameClicked,
      onGameDetailHeroClicked = onGameDetailHeroClicked,
      state = stateDelegate.value,
    )
  }
}
