/*
 * Renders a staff member's detail page from a contract State and sends every user interaction back
 * through dispatch as a PersonnelDetailContract.Action. PersonnelDetailScreen watches the
 * LazyListState's scroll and turns it into two values. The offset moves the hero image up for a
 * parallax effect. The transparency sets the alpha of both the status bar color and the collapsed
 * toolbar. State tabs are mapped into TabItems by an injected mapper, and the saved selected index
 * picks which tab's data fills the list under a sticky tab header. A back button, the toolbar and
 * an optional bottom ad are drawn over the list.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sydatia.R
import com.sydatia.shared.presentation.common.TextContentItem
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabData
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabType
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.CircularBox
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.ErrorViewAlt
import com.sydatia.ui.components.core.NewsPreview
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaIconButton
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.roster.detail.components.PersonnelHero
import com.sydatia.ui.roster.detail.components.PersonnelStatBlock
import com.sydatia.ui.roster.detail.components.SocialsBlock
import com.sydatia.ui.theme.ThemeColor

import org.koin.java.KoinJavaComponent

@Composable
fun PersonnelDetailScreen(
    state: PersonnelDetailContract.State,
    dispatch: (PersonnelDetailContract.Action) -> Unit
) {
    val statusBars = WindowInsets.statusBars
    val density = LocalDensity.current
    val systemUiController = rememberSystemUiController()
    val lazyListState = rememberLazyListState()
    // KoinJavaComponent.inject returns a Lazy, so the mapper is only resolved the first time
    // mapTabs is called.
    val personnelDetailTabMapper: PersonnelDetailTabMapper by KoinJavaComponent.inject(PersonnelDetailTabMapper::class.java)
    var tabs by remember { mutableStateOf(emptyList<TabItem<PersonnelDetailTabRoute>>()) }
    // rememberSaveable keeps the selection across configuration changes; the index is used against
    // state.tabs, not against the mapped tabs list.
    var selectedTabIndex by rememberSaveable { mutableStateOf(0) }
    // Status bar top inset in pixels; it stays 0 until the first effect below has run, and it is
    // converted with toDp wherever it is used.
    var statusBarHeight by remember { mutableStateOf(0) }
    var transparency by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(0f) }

    // Runs on every recomposition, so the bar color tracks transparency: 0 gives fully transparent
    // primaryAlt, 1 gives opaque primaryAlt.
    systemUiController.setStatusBarColor(
        color = ThemeColor.primaryAlt.copy(alpha = transparency)
    )

    // Keyed on Unit, so the inset is read only once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        statusBarHeight = statusBars.getTop(density)
    }

    // Re-maps whenever state.tabs changes; until then tabs is empty and the list shows nothing
    // under the hero.
    LaunchedEffect(key1 = state.tabs) {
        tabs = personnelDetailTabMapper.mapTabs(state.tabs)
    }

    // Parallax for the hero and fade-in of the collapsed toolbar while the first item scrolls away
    LaunchedEffect(lazyListState.firstVisibleItemScrollOffset) {
        // The fraction math below needs item 0 to be on screen and measured, because it divides by
        // that item's size.
        if (
            lazyListState.firstVisibleItemIndex == 0 &&
            lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()
        ) {
            // Half-speed parallax: a scroll offset of 200px gives an offset of -100px, so the hero
            // rises at half the list's speed.
            offset = -lazyListState.firstVisibleItemScrollOffset * 0.5f
            // Fraction of the first item scrolled past: an offset of 150 into a 300px item gives
            // 0.5.
            transparency =
                lazyListState.firstVisibleItemScrollOffset.toFloat() / lazyListState.layoutInfo.visibleItemsInfo.first().size
        } else {
            // Once item 0 has scrolled fully away the toolbar is opaque; otherwise it is hidden.
            transparency = if (lazyListState.firstVisibleItemIndex > 0) {
                1f
            } else {
                0f
            }
        }
    }

    // Children of Screen are placed in a box, so each later sibling draws over the earlier ones:
    // list, then back button, then toolbar, then ad.
    Screen {
        PersonnelDetailScreenContent(
            state = state,
            listState = lazyListState,
            list = tabs,
            onTabSelected = { selectedTabIndex = it },
            selectedTabIndex = selectedTabIndex,
            dispatch = dispatch,
            windowInsetHeight = statusBarHeight.toDp(),
            toolbarHeight = dimensionResource(R.dimen.toolbar_smaller_size),
            offset = offset,
        )
        // This back button sits over the hero; the toolbar drawn after it carries its own back
        // button as it fades in.
        CircularBox(
            Modifier.padding(R.dimen.space_large, R.dimen.personnel_detail_back_icon_top_padding, null, null),
            dimensionResource(R.dimen.icon_button_size),
            ThemeColor.primaryAlt,
            Color.Transparent
        ) {
            SydatiaIconButton(
                tintColor = ThemeColor.onPrimaryAlt,
                onClick = {
                    dispatch(PersonnelDetailContract.Action.OnBackPress)
                }
            )
        }
        // The alpha follows transparency, and the top padding keeps the title and button below the
        // status bar while the background fills behind it.
        PersonnelToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .height(R.dimen.toolbar_standard_size)
                .alpha(transparency)
                .background(ThemeColor.primaryAlt)
                .padding(top = statusBarHeight.toDp()),
            title = state.heroModel.collapsedToolbarTitle,
            onBackPress = {
                dispatch(PersonnelDetailContract.Action.OnBackPress)
            },
        )
        // Aligned to the bottom of the screen box, so the ad floats over the list content.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (state.adMeta != null) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // overrideSize takes the raw dp numbers of the two dimension resources as
                    // floats.
                    AdBlock(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(ThemeColor.surface),
                        adMeta = state.adMeta!!,
                        overrideSize = Size(
                            dimensionResource(R.dimen.schedule_footer_ad_width).value,
                            dimensionResource(R.dimen.schedule_footer_ad_height).value
                        )
                    )
                }
            }
        }
    }
}

/**
 * A single row with a back button, a one-line title centered in all remaining width through
 * weight(1f), and an end spacer.
 */
@Composable
fun PersonnelToolbar(
    modifier: Modifier = Modifier,
    title: String,
    onBackPress: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        SydatiaIconButton(
            tintColor = ThemeColor.onPrimaryAlt,
            onClick = onBackPress
        )
        SydatiaText.HeadingH1(
            modifier = Modifier.weight(1f),
            text = title,
            alignment = TextAlign.Center,
            color = ThemeColor.onPrimaryAlt,
            maxLines = 1
        )
        // The spacer only carries end padding of toolbar_end_padding after the title.
        Spacer(modifier = Modifier.padding(null, null, R.dimen.toolbar_end_padding, null))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BoxScope.PersonnelDetailScreenContent(
    state: PersonnelDetailContract.State,
    listState: LazyListState,
    list: List<TabItem<PersonnelDetailTabRoute>>,
    onTabSelected: (index: Int) -> Unit,
    selectedTabIndex: Int,
    dispatch: (PersonnelDetailContract.Action) -> Unit,
    windowInsetHeight: Dp,
    toolbarHeight: Dp,
    offset: Float,
) {
    // List top padding equals hero height minus status inset minus toolbar height. With a 300dp
    // hero, a 24dp inset and a 56dp toolbar, the list starts at 220dp, so the sticky header lands
    // just under the collapsed toolbar.
    val top = dimensionResource(id = R.dimen.personnel_detail_hero_height) -
            windowInsetHeight -
            toolbarHeight
    // Drawn before the list so it sits behind it; graphicsLayer moves only the drawing by offset,
    // without a new layout pass.
    PersonnelHero(
        modifier = Modifier.graphicsLayer { translationY = offset },
        uiModel = state.heroModel
    )
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = top)
    ) {
        // Neither the header nor any content is emitted until the mapped tabs arrive.
        if (list.isNotEmpty()) {
            stickyHeader {
                // StickyTabHeader returns a function that is called at once with the sticky
                // header's item scope.
                StickyTabHeader(
                    windowInsetHeight.value, toolbarHeight.value, list, onTabSelected
                )(this)
            }
            // The selected index reads state.tabs directly; any data type other than Bio or
            // Stories adds no items.
            when (val tabData = state.tabs[selectedTabIndex].data) {
                is PersonnelDetailTabData.Bio -> {
                    item {
                        PersonnelBio(data = tabData, dispatch = dispatch)
                    }
                }

                is PersonnelDetailTabData.Stories -> {
                    // Not wrapped in item, because PlayerStoriesSection adds its own items to this
                    // LazyListScope.
                    PlayerStoriesSection(dispatch, data = tabData)
                }

                else -> {}
            }
        }
    }
}

/**
 * A plain LazyListScope extension rather than a composable. It adds one loading item, one error
 * item, or one item per story. Loading is checked first, so it wins over an error.
 */
fun LazyListScope.PlayerStoriesSection(
    dispatch: (PersonnelDetailContract.Action) -> Unit,
    data: PersonnelDetailTabData.Stories
) {
    if (data.isLoading) {
        item {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeColor.primaryAlt)
            }
        }
    } else if (data.errorMessage != null) {
        item {
            ErrorViewAlt(data.errorMessage!!) {
                // Retry always asks for the NEWS tab type.
                dispatch(PersonnelDetailContract.Action.Retry(PersonnelDetailTabType.NEWS))
            }
        }
    } else {
        val stories = data.stories
        // Items are addressed by index; with three stories the indices are 0 to 2.
        items(stories.size) { index ->
            val model = stories[index]
            NewsPreview(
                Modifier
                    .padding(
                        null,
                        null,
                        null,
                        if (model == stories.last()) R.dimen.space_xxxxlarge else null
                    )
                    .background(ThemeColor.surface)
                    .clickable {
                        dispatch(PersonnelDetailContract.Action.OnStoryClicked(model.id))
                    },
                model,
                index != stories.lastIndex
            )
        }
    }
}

/**
 * Shows stats, socials and the text paragraphs of the bio when data is non-empty. Shows an empty
 * state only when the data is empty and not loading.
 */
@Composable
fun PersonnelBio(data: PersonnelDetailTabData.Bio, dispatch: (PersonnelDetailContract.Action) -> Unit) {
    if (!data.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(null, R.dimen.space_medium, null, R.dimen.space_xxxxlarge)
                .background(ThemeColor.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(null, R.dimen.space_large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A space_large spacer comes before the first stat only, and a two_dp spacer
                // follows every stat.
                data.stats.forEachIndexed { index, stat ->
                    if (index == 0) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))
                    }
                    PersonnelStatBlock(stat.title, stat.value)
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_dp)))
                }
                // The socials block is skipped entirely when there are no social links.
                if (data.socials.isNotEmpty()) {
                    SocialsBlock(
                        socialMedias = data.socials,
                        showMoreButton = data.displayMoreSocialsButton,
                        dispatch = dispatch
                    )
                }
                // Only TextContentItem.Text entries of bioBody are rendered; other item kinds are
                // dropped and empty texts are skipped.
                val textStories = data.bioBody.filterIsInstance<TextContentItem.Text>()
                textStories.forEach { textStory ->
                    if (textStory.text.isNotEmpty()) {
                        SydatiaText.ParagraphP2Regular(
                            text = textStory.text,
                            linkify = true
                        )
                    }
                }
            }
        }
    } else {
        // Empty data that is still loading renders nothing at all.
        if (!data.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(null, R.dimen.space_xxlarge, null, null),
                contentAlignment = Alignment.Center
            ) {
                EmptyState(
                    iconRes = R.drawable.ic_jersey,
                    iconSize = dpSize(
                        widthRes = R.dimen.roster_empty_icon_width,
                        heightRes = R.dimen.roster_empty_icon_height
                    ),
                    titleText = stringResource(R.string.no_bio_available)
                )
            }
        }
    }
}
