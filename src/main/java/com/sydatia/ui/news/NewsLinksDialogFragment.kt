/*
 * Shows the news-links screen in a half-height, rounded dialog, with state and actions kept by a
 * view model that Koin injects. The Compose content forwards user actions to dispatchViewAction.
 * Side effects come back through onViewEffect, where a Navigate effect either goes back or hands
 * the screen's URL to launchUrl.
 */
package com.sydatia.ui.news

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.news.NewsLinksContract
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

public class NewsLinksDialogFragment : BaseComposeDialogFragment<NewsLinksContract.State, NewsLinksContract.Action, NewsLinksContract.SideEffect, NewsLinksViewModel>() {
  override val viewModel: NewsLinksViewModel by viewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    // The dialog's container is the parent of the content view.
    setDialogRoundedCorners(view.parent as View)
    setDialogHeight(heightFraction = 0.5f)
  }

  @Composable
  override fun ScreenContent(state: NewsLinksContract.State): Unit {
    NewsLinksScreen(state = state, dispatch = ::dispatchViewAction)
  }

  override fun onViewEffect(effect: NewsLinksContract.SideEffect) {
    // Effects other than Navigate are ignored.
    when (effect) {
      is NewsLinksContract.SideEffect.Navigate -> navigateToScreen(effect.screen)
      else -> {}
    }
  }

  fun navigateToScreen(screen: NewsLinksContract.Screen) {
    // Screens other than Previous and WebView do nothing.
    when (screen) {
      NewsLinksContract.Screen.Previous -> navigateBack()
      is NewsLinksContract.Screen.WebView -> launchUrl(screen.url)
      else -> {}
    }
  }
}
