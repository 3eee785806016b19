/*
 * Renders the home screen as a column with an image toolbar above a content stream, fed by the
 * home state's ad metadata, loading flag and live and upcoming games. Game taps become home
 * actions sent through dispatch. The content stream keeps its own store and side-effect callback,
 * and opening external content runs on a coroutine scope owned by this composable.
 */
package com.sydatia.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle

import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.ui.components.content.ContentStreamScreen
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.util.ExternalContentLauncher

import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
  state: HomeContract.State,
  externalContentLauncher: ExternalContentLauncher,
  contentStreamSideEffect: (ContentStreamContract.SideEffect) -> Unit,
  screenLifecycle: Lifecycle,
  contentStreamStore: ContentStreamContract.Store,
  dispatch: (HomeContract.Action) -> Unit,
) {
  // The scope survives recomposition and is cancelled when HomeScreen leaves the composition, so a
  // pending external-content launch stops with it.
  val coroutineScope = rememberCoroutineScope()
  Screen(content = {
    Column {
      Toolbar.Image(adMetaData = state.adMeta)
      ContentStreamScreen(
        onOpenContent = { url, componentType ->
          coroutineScope.launch { externalContentLauncher.launchExternalContent(url, componentType) }
        },
        screenLifecycle = screenLifecycle,
        onSideEffect = contentStreamSideEffect,
        store = contentStreamStore,
        shouldImplementScrollTopHandler = true,
        liveGamesLoading = state.inProgress,
        liveGames = state.liveAndUpcomingGames,
        onLiveGameClicked = { link, gameId ->
          dispatch(HomeContract.Action.GameHeroButtonClicked(link, gameId))
        },
        onGameDetailHeroClicked = {
          dispatch(HomeContract.Action.LiveUpcomingGameClicked(it))
        }
      )
    }
  },
  )
}
