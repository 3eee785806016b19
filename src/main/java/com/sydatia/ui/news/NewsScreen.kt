/*
 * Renders a news article screen: a hero image behind a scrolling list of article sections, with
 * floating back and share buttons that fade out as a solid toolbar fades in. NewsScreen owns the
 * list scroll state and derives a toolbar alpha and a hero offset from how far the first item has
 * scrolled. It passes both values to NewsScreenContent and NewsToolbar and tints the status bar
 * with the same alpha. Content flows in from NewsContract.State, and user actions flow out through
 * dispatch as NewsContract.Action values. A non-null error message in state raises a dialog whose
 * dismissal dispatches ClearError.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.tooling.preview.Preview

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.CircularBox
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaIconButton
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.news.components.NewsHero
import com.sydatia.ui.theme.ThemeColor

import kotlinx.coroutines.launch

/**
 * Keeps the scroll-derived values in local Compose state, so NewsContract.State carries no layout
 * details and only this composable recomputes them.
 */
@Composable
fun NewsScreen(state: NewsContract.State, dispatch: (NewsContract.Action) -> Unit) {
    val statusBarInsets = WindowInsets.statusBars
    val density = LocalDensity.current
    val systemUiController = rememberSystemUiController()
    val listState = rememberLazyListState()
    // Status bar height in pixels; it stays 0 until the first effect reads the inset, so the
    // toolbar has no top padding on the very first frame.
    var statusBarHeight by remember { mutableStateOf(0) }
    // Ranges from 0 to 1: 0 at the top of the list, a fraction while the first item scrolls, and 1
    // once the first item has scrolled past.
    var toolbarAlpha by remember { mutableStateOf(0F) }
    // Negative pixel shift for the hero, equal to half the first item's scroll offset.
    var heroOffset by remember { mutableStateOf(0F) }
    // Runs on every recomposition, so the status bar tint follows toolbarAlpha; at alpha 0 the bar
    // is fully transparent over the hero.
    systemUiController.setStatusBarColor(
        color = ThemeColor.primaryAlt.copy(alpha = toolbarAlpha)
    )
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once when the screen enters composition: it reads the top inset in
    // pixels and resets the list to its first item.
    LaunchedEffect(key1 = Unit) {
        statusBarHeight = statusBarInsets.getTop(density)
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    // Restarts each time the first visible item's pixel offset changes. For example, with an 800
    // px first item scrolled by 200 px, alpha becomes 0.25 and heroOffset becomes -100, so the
    // hero moves at half the list's speed.
    LaunchedEffect(key1 = listState.firstVisibleItemScrollOffset) {
        // The isNotEmpty check guards the call to first(), which would throw before the list has
        // laid out any items.
        toolbarAlpha = if (listState.firstVisibleItemIndex == 0 && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.first()
            val scrollOffset = listState.firstVisibleItemScrollOffset
            // At index 0 this is the header item emitted first in NewsScreenContent, so the ratio
            // reaches 1 as the header scrolls fully away.
            val headerHeight = firstVisibleItem.size
            val percentageVisible = scrollOffset / headerHeight.toFloat()

            // heroOffset is updated only in this branch; once the index passes 0 it keeps its last
            // value.
            heroOffset = -scrollOffset * 0.5F
            percentageVisible
        } else {
            // Past the first item the toolbar is fully opaque; at index 0 with no laid-out items
            // it stays transparent.
            if (listState.firstVisibleItemIndex > 0) {
                1F
            } else {
                0F
            }
        }
    }

    Screen {
        NewsScreenContent(
            state = state,
            listState = listState,
            dispatch = dispatch,
            heroOffset = heroOffset,
            toolbarAlpha = toolbarAlpha
        )

        // Alpha is applied before the background so the whole bar, background included, fades. The
        // status bar padding sits inside the fixed toolbar height and pushes the row below the
        // status bar. A null collapsedToolbarTitle gives an empty title.
        NewsToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .height(R.dimen.toolbar_standard_size)
                .alpha(toolbarAlpha)
                .background(ThemeColor.primaryAlt)
                .padding(top = statusBarHeight.toDp()),
            title = state.collapsedToolbarTitle ?: "",
            onBackPress = { dispatch(NewsContract.Action.OnBackClicked) },
            onSharePress = { dispatch(NewsContract.Action.OnShareClicked) }
        )

        LazyColumn(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = R.dimen.space_large),
            content = NewsStoryItems(state)
        )
        // The dialog exists only while errorMessage is non-null; dismissing it dispatches
        // ClearError so that state can drop the message.
        state.errorMessage?.let { error ->
            SydatiaAlertDialog(message = error, onDismiss = { dispatch(NewsContract.Action.ClearError) })
        }
    }
}

/**
 * Lays out back, title and share in one row; the title takes all remaining width through
 * weight(1F) and is cut to one line.
 */
@Composable
fun NewsToolbar(
    modifier: Modifier = Modifier,
    title: String,
    onBackPress: () -> Unit,
    onSharePress: () -> Unit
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
            modifier = Modifier.weight(1F),
            text = title,
            alignment = TextAlign.Center,
            textColor = ThemeColor.onPrimaryAlt,
            maxLines = 1
        )

        // defaultMinSize gives the share icon at least a button-height width. clickable comes
        // before padding, so the end padding is also part of the tappable area.
        SydatiaIcon(
            modifier = Modifier
                .defaultMinSize(minWidth = dimensionResource(id = R.dimen.button_height))
                .clickable(
                    onClickLabel = "Share",
                    onClick = onSharePress
                )
                .padding(end = R.dimen.space_large),
            size = dimensionResource(R.dimen.button_icon_height),
            resId = R.drawable.ic_share,
            contentDescription = "Share",
            tintColor = ThemeColor.onPrimaryAlt,
        )
    }
}

/**
 * Stacks the hero, the article list, the floating buttons and the optional play overlay;
 * heroOffset moves the hero and the play overlay, and toolbarAlpha fades the overlays.
 */
@Composable
fun NewsScreenContent(
    state: NewsContract.State,
    listState: LazyListState,
    dispatch: (NewsContract.Action) -> Unit,
    heroOffset: Float,
    toolbarAlpha: Float
) {
    // graphicsLayer translation moves only the drawn image and triggers no relayout, so the
    // parallax does not remeasure the hero.
    NewsHero(
        modifier = Modifier
            .graphicsLayer {
                translationY = heroOffset
            },
        imageUrl = state.headerImageUrl
    )

    // The top content padding equals the hero height, so the first item starts just below the hero
    // area. listState is shared with NewsScreen, which reads its offsets.
    LazyColumn(
        modifier = Modifier
            .padding(bottom = R.dimen.space_xxxxlarge),
        state = listState,
        contentPadding = PaddingValues(
            top = dimensionResource(id = R.dimen.personnel_detail_hero_height)
        ),
        content = {
            item {
                NewsHeaderItem(state)
            }

            item {
                NewsBoxScores(state, dispatch)
            }

            if (state.displayAdditionalLinksCta) {
                // Emitted only when displayAdditionalLinksCta is true, which shifts the index of
                // every item after it.
                item {
                    NewsLinksItem(dispatch)(this)
                }
            }

            items(
                count = state.newsStoryBody.size,
                key = ItemKeyAt(TextItemIdKey, state.newsStoryBody),
                itemContent = { index -> ItemContent(state.newsStoryBody)(this, index) }
            )

            if (state.fanMakerContent != null && !state.finishedReadingNews) {
                // Shown only when fanMakerContent is present and finishedReadingNews is still
                // false.
                item {
                    FinishedReadingItem(dispatch)(this)
                }
            }

            if (state.relatedNews.isNotEmpty()) {
                // The heading and the related items are emitted only for a non-empty list, so the
                // heading never appears alone.
                item {
                    RelatedNewsHeader()
                }

                items(
                    count = state.relatedNews.size,
                    key = IndexedItemKeyAt(IndexedNewsPreviewKey, state.relatedNews),
                    itemContent = { index -> NewsItemContent(state.relatedNews, dispatch)(this, index) }
                )
            }

            item {
                ComposableSingletonsNewsScreen2(this)
            }
        }
    )

    // Floating header button row
    Row(
        modifier = Modifier
            .padding(
                start = R.dimen.space_large,
                top = R.dimen.personnel_detail_back_icon_top_padding,
                end = R.dimen.space_large
            )
            .alpha(1 - toolbarAlpha),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row fades opposite to the toolbar through alpha(1 - toolbarAlpha): at toolbarAlpha
        // 0.25 these buttons are 0.75 opaque. They dispatch the same back and share actions as the
        // toolbar.
        CircularBox(
            size = dimensionResource(id = R.dimen.button_height),
            backgroundColor = ThemeColor.primaryAlt,
            borderColor = Color.Transparent
        ) {
            SydatiaIconButton(
                tintColor = ThemeColor.onPrimaryAlt,
                onClick = { dispatch(NewsContract.Action.OnBackClicked) },
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.button_icon_height))
            )
        }

        // The weighted spacer pushes the share button to the far end of the row.
        Spacer(modifier = Modifier.weight(1F))

        CircularBox(
            size = dimensionResource(id = R.dimen.button_height),
            backgroundColor = ThemeColor.primaryAlt,
            borderColor = Color.Transparent
        ) {
            SydatiaIcon(
                modifier = Modifier
                    .clickable(
                        onClickLabel = "Share",
                        onClick = { dispatch(NewsContract.Action.OnShareClicked) }
                    ),
                size = dimensionResource(R.dimen.button_icon_height),
                resId = R.drawable.ic_share,
                contentDescription = "Share",
                tintColor = ThemeColor.onPrimaryAlt,
            )
        }
    }

    // Present only when displayPlayButton is true. It matches the hero height and uses the same
    // translation, so the icon stays centered on the hero as the hero moves, and it fades like the
    // floating buttons.
    if (state.displayPlayButton) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(R.dimen.personnel_detail_hero_height)
                .alpha(1 - toolbarAlpha)
                .graphicsLayer {
                    translationY = heroOffset
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularBox(
                size = dimensionResource(id = R.dimen.media_player_play_icon_size),
                backgroundColor = ThemeColor.background,
                borderColor = Color.Transparent
            ) {
                SydatiaIcon(
                    modifier = Modifier
                        .clickable(onClick = { dispatch(NewsContract.Action.OnPlayVideoClicked) }),
                    size = dimensionResource(id = R.dimen.player_icon_size),
                    resId = R.drawable.ic_play,
                    tintColor = ThemeColor.primary
                )
            }
        }
    }
}

/**
 * Shows the title, a medium gap, then each caption line in small secondary text.
 */
@Composable
fun NewsHeader(
    modifier: Modifier = Modifier,
    title: String,
    captions: List<String>
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColor.background)
            .padding(
                horizontal = R.dimen.space_xlarge,
                vertical = R.dimen.space_large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SydatiaText.HeadingH1(
            text = title
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_medium)))

        captions.forEachIndexed { index, line ->
            SydatiaText.SubheadingSecondary(
                text = line,
                fontSize = textSizeResource(R.dimen.text_small)
            )

            // Spacing is added only between captions, not after the last one; an empty list shows
            // just the title and the medium gap.
            if (index != captions.lastIndex) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space)))
            }
        }
    }
}

/**
 * Draws the text on the surface color with large padding and passes it with isHtml = true.
 */
@Composable
fun NewsBody(
    text: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColor.surface)
            .padding(R.dimen.space_large),
        contentAlignment = Alignment.TopStart
    ) {
        SydatiaText.ParagraphP2Regular(
            text = text,
            isHtml = true
        )
    }
}

/**
 * Padding comes before background, so the surface color fills only the area inside the padding.
 * overrideSize is built from the plain dp numbers (Dp.value), not from pixels.
 */
@Composable
fun NewsAd(
    adMeta: AdvertisementMeta
) {
    AdBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.space_xlarge),
                vertical = dimensionResource(id = R.dimen.space_xlarge)
            )
            .background(ThemeColor.surface),
        adMeta = adMeta,
        overrideSize = Size(
            width = dimensionResource(id = R.dimen.schedule_footer_ad_width).value,
            height = dimensionResource(id = R.dimen.schedule_footer_ad_height).value
        )
    )
}

/**
 * The localized label is uppercased at render time, so the string resource can stay in normal
 * case.
 */
@Composable
fun RelatedNewsHeader() {
    SydatiaText.SubheadingPrimarySmall(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = R.dimen.space_large,
                top = R.dimen.space_xlarge,
                bottom = R.dimen.space_large
            ),
        text = stringResource(id = R.string.label_related_news).uppercase()
    )
}

/**
 * Design-time preview with sample text; the title is uppercased the same way callers are expected
 * to pass it.
 */
@Preview
@Composable
fun NewsHeader_Preview() {
    NewsHeader(
        title = "Sample Player Selected on Final Day of 2022 NFL Draft".uppercase(),
        captions = listOf(
            "BY JANE DOE  \u2022  FOOTBALL  \u2022  MAY 19, 2022",
            "PHOTO: EXAMPLE UNIVERSITY"
        )
    )
}
