/*
 * Hosts a team screen made of a toolbar, a tab strip and a pager whose pages are backed by
 * content-stream, media-list, roster and schedule stores. The view model is built from the
 * navigation args' sportId, and its state supplies the tabs, which uiMapper maps on every
 * composition. The stores are created on the first composition that has tabs, and each page's side
 * effects are passed to handler functions that the class gets by delegation to
 * TeamStoresHandlerImpl. External-content directions from the view model are handled only while
 * the fragment is resumed; navigation side effects either go back or open sport links.
 */
package com.sydatia.ui.team

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.ui.components.content.ContentStreamOwner
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.navigation.TabNavigation
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.components.navigation.model.TabRoute
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.team.model.TeamViewStores
import com.sydatia.ui.team.navigation.TeamTabRoute
import com.sydatia.ui.team.navigation.TeamTabUiMapper
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.util.ExternalContentDirection
import com.sydatia.util.launchUrl

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TeamTabHostFragment :
  BaseComposeFragment<TeamContract.State, TeamContract.Action, TeamContract.SideEffect, TeamViewModel>(),
  ContentStreamOwner,
  TeamStoresHandler by TeamStoresHandlerImpl() {
  /**
   * Assigned once by initStores and read by TeamPager; whether it is initialized also tells
   * ScreenContent that the start tab has not yet been applied.
   */
  lateinit var stores: TeamViewStores
  val args: TeamTabHostFragmentArgs by navArgs()

  override val windowInsets = WindowInsets.STATUS_BAR

  /**
   * The sportId from the navigation args is passed to the view model's Koin definition as a
   * parameter.
   */
  override val viewModel: TeamViewModel by viewModel { parametersOf(args.sportId) }

  val uiMapper: TeamTabUiMapper by inject()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs in the view's lifecycle scope, so collection ends when the view is destroyed;
    // flowWithLifecycle also pauses it whenever the fragment drops below RESUMED.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.externalContentLauncher.observeExternalContentDirections()
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .collect { direction -> handleExternalDirection(direction) }
    }
    delegateNavController(navController)
  }

  /**
   * Called on every composition that has tabs, so the isInitialized guard ensures the stores are
   * built from the Koin scope and their first actions are dispatched only once.
   */
  fun initStores(tabs: List<TabItem<TeamTabRoute>>) {
    if (!this::stores.isInitialized) {
      val mediaListArgs = MediaListContract.Args(
        mediaType = MediaType.MEDIA,
        sportId = args.sportId,
        isTeamView = true,
      )
      stores = TeamViewStores(
        contentStreamStore = getKoinScope().get(),
        mediaStore = getKoinScope().get { parametersOf(mediaListArgs) },
        rosterStore = getKoinScope().get { parametersOf(this@TeamTabHostFragment.args.rosterId) },
        teamScheduleStore = getKoinScope().get {
          parametersOf(
            this@TeamTabHostFragment.args.sportId,
            this@TeamTabHostFragment.args.scheduleId,
          )
        },
      )
      // These dispatches sit inside the guard, so later recompositions never reload the content or
      // the roster.
      stores.contentStreamStore.dispatch(ContentStreamContract.Action.LoadContent(false, args.sportId))
      stores.rosterStore.dispatch(RosterContract.Action.Init(args.sportId))
    }
  }

  @Composable
  override fun ScreenContent(state: TeamContract.State) {
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the chosen tab across configuration changes, and TabNavigation uses
    // it as its initial index.
    var selectedTabIndex by rememberSaveable { mutableStateOf(0) }

    val tabs = uiMapper.mapTeamTabs(state.tabs)

    // Finds the route's position in the mapped tabs, stores it, reports the tab's id to the view
    // model and scrolls the pager there. For example, with tabs HOME, SCHEDULE and ROSTER,
    // selecting ROSTER sets the index to 2 and moves the pager to page 2.
    fun selectTab(route: TabRoute) {
      val tabIndex = tabs.indexOfFirst { it.route == route }
      selectedTabIndex = tabIndex
      val tab = tabs.first { it.route == route }
      dispatchViewAction(TeamContract.Action.OnTabSelected(tab.id))
      // Before the pager's first layout it has no pages to animate through, so it jumps there.
      coroutineScope.launch {
        if (pagerState.pageCount > 0) pagerState.animateScrollToPage(selectedTabIndex) else pagerState.scrollToPage(selectedTabIndex)
      }
    }

    // Keyed on the mapped tabs, so it runs again whenever the list changes; when a rosterId arg is
    // present it opens the roster tab once the tabs exist.
    LaunchedEffect(tabs) {
      if (args.rosterId != null && tabs.isNotEmpty()) {
        selectTab(TeamTabRoute.ROSTER)
      }
    }

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Toolbar.SmallText(
        title = state.toolbarText,
        actions = if (state.shouldDisplayOverflow) { { OverflowButton() } } else null,
        onBackClick = { dispatchViewAction(TeamContract.Action.OnBackPress) },
      )

      // With an empty tab list only the toolbar is shown, and no stores are created.
      if (tabs.isNotEmpty()) {
        // Open the requested start tab only once, before the stores are created
        if (!this@TeamTabHostFragment::stores.isInitialized && args.startTab != "HOME") {
          // "HOME" and unrecognized values leave the selection at index 0.
          when (args.startTab) {
            "SCHEDULE" -> selectTab(TeamTabRoute.SCHEDULE)
            "ROSTER" -> selectTab(TeamTabRoute.ROSTER)
            else -> Unit
          }
        }
        // This call must come before TeamPager, because reading the lateinit stores before they
        // are assigned throws.
        initStores(tabs)
        TabNavigation(
          tabs = tabs,
          onTabSelected = ::selectTab,
          initialSelectedIndex = selectedTabIndex,
        )
        // The schedule handler also gets startActivity and the fragment's lifecycleScope, so it
        // can launch intents and coroutines.
        TeamPager(
          stores = stores,
          pagerState = pagerState,
          tabs = tabs,
          externalContentLauncher = viewModel.externalContentLauncher,
          onContentStreamSideEffect = { onContentStreamSideEffect(it, requireContext()) },
          onMediaListSideEffect = { onMediaListSideEffect(it, requireContext()) },
          onScheduleSideEffect = { onScheduleSideEffect(it, ::startActivity, requireContext(), lifecycleScope) },
          onRosterSideEffect = { onRosterSideEffect(it) },
          screenLifecycle = lifecycle,
          sportId = args.sportId,
        )
      }
    }
  }

  /**
   * Shown only when state.shouldDisplayOverflow is true; a click sends the sport id to the view
   * model.
   */
  @Composable
  fun OverflowButton() {
    SydatiaIcon(
      resId = R.drawable.ic_more,
      contentDescription = "",
      tintColor = ThemeColor.onPrimaryAlt,
      onClick = { dispatchViewAction(TeamContract.Action.OnSportLinksClicked(args.sportId)) },
    )
  }

  /**
   * ExternalApp directions start their intent directly, while HttpLink directions are opened
   * through launchUrl.
   */
  override fun handleExternalDirection(direction: ExternalContentDirection) {
    when (direction) {
      is ExternalContentDirection.ExternalApp -> startActivity(direction.intent)
      is ExternalContentDirection.HttpLink -> launchUrl(direction.url)
    }
  }

  override fun onViewEffect(effect: TeamContract.SideEffect) {
    when (effect) {
      is TeamContract.SideEffect.Navigate -> handleNavigation(effect.screen)
    }
  }

  /**
   * Previous navigates back; SportLinks navigates through the generated directions, carrying its
   * own sportId.
   */
  fun handleNavigation(screen: TeamContract.Screen) {
    when (screen) {
      is TeamContract.Screen.Previous -> navigateBack()
      is TeamContract.Screen.SportLinks -> navigate(TeamTabHostFragmentDirections.toSportLinks(screen.sportId))
    }
  }
}
