/*
 * Hosts a tabbed media screen. The view model's state supplies the tabs, and each media type gets
 * a media list store, created through Koin with that type and kept in a fragment-wide map. A pager
 * shows one page per tab, and a tab bar keeps its selection in step with the pager. Picking a tab
 * dispatches SelectTab to the host view model, scrolls the pager and sends OnViewed to that tab's
 * store. Page side effects become back navigation, the player activity or navigation destinations.
 * External content directions are collected only while the fragment is resumed.
 */
package com.sydatia.ui.media.tabhost

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.mediatab.MediaTabHostContract
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.navigation.TabNavigation
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.media.player.MediaPlayerActivity
import com.sydatia.ui.media.tabhost.navigation.MediaListTabRoute
import com.sydatia.ui.media.tabhost.navigation.MediaTabUiMapper
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.util.ExternalContentDirection
import com.sydatia.util.ExternalContentLauncher
import com.sydatia.util.launchUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MediaTabHostFragment :
    BaseComposeFragment<MediaTabHostContract.State, MediaTabHostContract.Action, MediaTabHostContract.SideEffect, MediaTabHostViewModel>() {

    val args: MediaTabHostFragmentArgs by navArgs()

    override val viewModel: MediaTabHostViewModel by viewModel()

    val uiMapper: MediaTabUiMapper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Stores of the media list pages, one per media type.
     */
    private val mediaListStores = mutableMapOf<MediaType, MediaListContract.Store>()

    private val externalContentLauncher by inject<ExternalContentLauncher>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine ends with the view lifecycle. flowWithLifecycle collects only while the
        // fragment lifecycle is at least RESUMED and restarts collection each time it returns
        // there.
        viewLifecycleOwner.lifecycleScope.launch {
            externalContentLauncher.observeExternalContentDirections()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect(::handleExternalDirection)
        }
    }

    @Composable
    @Suppress("LongMethod")
    override fun ScreenContent(state: MediaTabHostContract.State) {
        val tabs = uiMapper.mapMediaTabs(state.tabs)
        val pagerState = rememberPagerState()
        val scrollScope = rememberCoroutineScope()
        // Both values survive configuration changes through rememberSaveable. isArgTabApplied
        // stops the navigation argument from overriding a tab the user has since picked.
        var selectedTabIndex by rememberSaveable { mutableStateOf(0) }
        var isArgTabApplied by rememberSaveable { mutableStateOf(false) }

        // A store is created only for a media type not yet in the map, so recompositions reuse the
        // same store. Tabs that share a type share one store. A route that is not a
        // MediaListTabRoute fails the casts with ClassCastException.
        tabs.forEach {
            if (it.route.mediaType !in mediaListStores) {
                val mediaListArgs =
                    MediaListContract.Args(
                        mediaType = (it.route as MediaListTabRoute).mediaType,
                        sportId = 0,
                        isTeamView = false,
                    )
                // inject gives a lazy delegate, so reading store on the next line resolves it
                // right away. Koin receives mediaListArgs through parametersOf. This host always
                // passes sportId 0 and isTeamView false.
                val store: MediaListContract.Store by inject { parametersOf(mediaListArgs) }
                mediaListStores[(it.route as MediaListTabRoute).mediaType] = store
            }
        }

        // The flag lives on the view model, not in composition, so it outlasts view recreation.
        // OnViewed for tabs[0] is therefore sent once per view model, whichever tab is selected
        // later.
        if (tabs.isNotEmpty() && !viewModel.isInitTabEventSent) {
            LaunchedEffect(Unit) {
                viewModel.isInitTabEventSent = true

                mediaListStores[tabs[0].route.mediaType]?.dispatch(
                    MediaListContract.Action.OnViewed
                )
            }
        }

        // Runs only when args.tab changes, and not once the argument has been applied, so a view
        // rebuilt after rotation or back navigation keeps the user's tab. valueOf throws if the
        // name matches no MediaType, and the index becomes -1 if no tab has that type.
        LaunchedEffect(args.tab) {
            if (args.tab != null && !isArgTabApplied) {
                selectedTabIndex =
                    state.tabs.indexOfFirst { it.mediaType == MediaType.valueOf(args.tab!!) }
            }
        }

        val leadingContent: @Composable (RowScope.() -> Unit)? = if (!state.showBackButton) {
            null
        } else {
            {
                SydatiaIcon(
                    modifier = Modifier
                        .clickable {
                            dispatchViewAction(MediaTabHostContract.Action.OnBackPressed)
                        }
                        .padding(R.dimen.space_medium),
                    resId = R.drawable.ic_back,
                    tintColor = ThemeColor.onPrimary,
                )
            }
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Toolbar.Image(
                adMetaData = state.adMeta,
                leadingContent = leadingContent
            )

            if (state.inProgress) {
                ProgressMask()
            } else if (tabs.isNotEmpty()) {
                // When args.tab is set, the selection is set from it the first time this branch
                // composes.
                if (args.tab != null && !isArgTabApplied) {
                    // The state is written during composition, and only on the first composition
                    // that has tabs. For example, if state.tabs holds types [A, B, C] and the
                    // argument names B, the index becomes 1. The flag is then set, so this block
                    // and the effect above skip from then on.
                    selectedTabIndex =
                        state.tabs.indexOfFirst { it.mediaType == MediaType.valueOf(args.tab!!) }
                    isArgTabApplied = true
                }
                // Runs each time this branch enters composition, such as after a progress phase
                // ends. It jumps the pager to the restored or argument index without animation. An
                // index of -1 is skipped.
                LaunchedEffect(Unit) {
                    if (selectedTabIndex >= 0) pagerState.scrollToPage(selectedTabIndex)
                }
                // Routes are matched by identity, so the index and the id come from the same tabs
                // list. Selecting the third tab sets the index to 2, dispatches SelectTab with
                // that tab's id, animates the pager to page 2 and sends OnViewed to that media
                // type's store.
                TabNavigation(
                    tabs = tabs,
                    onTabSelected = { selected ->
                        selectedTabIndex = tabs.indexOfFirst { it.route === selected }
                        val selectedScreenId =
                            tabs.first { it.route === selected }
                                .id
                        dispatchViewAction(MediaTabHostContract.Action.SelectTab(selectedScreenId))
                        scrollScope.launch { pagerState.animateScrollToPage(selectedTabIndex) }

                        mediaListStores[(selected as MediaListTabRoute).mediaType]?.dispatch(
                            MediaListContract.Action.OnViewed
                        )
                    },
                    initialSelectedIndex = selectedTabIndex
                )
                // The pager gets the unmapped state.tabs plus the shared store map, and its pages'
                // side effects go to onMediaListSideEffect.
                MediaListPager(
                    pagerState = pagerState,
                    tabs = state.tabs,
                    externalContentLauncher = externalContentLauncher,
                    screenLifecycle = lifecycle,
                    stores = mediaListStores,
                    onSideEffect = { onMediaListSideEffect(it) }
                )
            }
        }
    }

    override fun onViewEffect(effect: MediaTabHostContract.SideEffect) {
        when (effect) {
            is MediaTabHostContract.SideEffect.Navigate -> {
                // Only a Navigate to Previous has an effect. Other screens reach this branch and
                // are ignored.
                if (effect.screen is MediaTabHostContract.Screen.Previous) {
                    navigateBack()
                }
            }
        }
    }

    fun onMediaListSideEffect(effect: MediaListContract.SideEffect) {
        when (effect) {
            is MediaListContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    /**
     * Each screen from a media list page becomes one action: back navigation, the player activity
     * with the media id, type and stream URL, or a navigation destination. Screens not listed fall
     * to else and do nothing.
     */
    private fun handleNavigation(screen: MediaListContract.Screen) {
        when (screen) {
            is MediaListContract.Screen.Previous -> {
                navigateBack()
            }

            is MediaListContract.Screen.MediaPlayer -> {
                MediaPlayerActivity.start(
                    context = requireContext(),
                    mediaId = screen.mediaId,
                    mediaType = screen.mediaType,
                    leanStreamUrl = screen.leanStreamUrl
                )
            }

            is MediaListContract.Screen.CategoryScreen -> {
                // The category destination gets the category id, media type, a fixed 0 and the
                // category name, in the order toCategory expects.
                val directions =
                    MediaTabHostFragmentDirections.toCategory(
                        screen.categoryId,
                        screen.mediaType,
                        0,
                        screen.categoryName
                    )
                navigate(directions)
            }

            is MediaListContract.Screen.SportFilterScreen -> {
                val directions =
                    MediaTabHostFragmentDirections
                        .toSportFilter(screen.sourceId, screen.selectedSport)
                navigate(directions)
            }

            else -> Unit
        }
    }

    /**
     * An external app direction starts the Intent it carries, and an HTTP link is opened through
     * launchUrl.
     */
    private fun handleExternalDirection(direction: ExternalContentDirection) {
        when (direction) {
            is ExternalContentDirection.ExternalApp -> startActivity(direction.intent)
            is ExternalContentDirection.HttpLink -> {
                launchUrl(direction.url)
            }
        }
    }
}
