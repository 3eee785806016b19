/*
 * Renders a full-screen gallery from a GalleryContract.State and reports user input back through a
 * dispatch callback. GalleryScreen stacks the paged content, an animated toolbar and a bottom
 * title and credit block inside one Box, and hides both overlays while the state asks for full
 * screen. GalleryContent sends OnImageChanged as the visible page changes, both from a pager-state
 * snapshot flow and from a ViewPager listener handed to GalleryView. GalleryToolbar turns back and
 * share taps into actions, and a progress mask is composed after the Box while work is in
 * progress.
 */
package com.sydatia.ui.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.viewpager.widget.ViewPager
import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.shared.presentation.gallery.model.GalleryItemUiModel
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
internal fun GalleryScreen(state: GalleryContract.State, dispatch: (GalleryContract.Action) -> Unit) {
    val currentlyDisplayedItem = state.currentlyDisplayedItem
    // The title is empty when there is no current item or its title is blank; otherwise the item
    // title and the item count are formatted into full_gallery_title, so an item "Beach" in a list
    // of 5 passes "Beach" and 5.
    val title = if (currentlyDisplayedItem == null || currentlyDisplayedItem.title.isBlank()) {
        ""
    } else {
        stringResource(
            R.string.full_gallery_title,
            currentlyDisplayedItem.title,
            state.galleryItems.size
        )
    }

    Box(
        modifier = Modifier
            .background(ThemeColor.primary)
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // GalleryContent indexes items by page starting at 0, so it is only composed when there is
        // at least one item.
        if (state.galleryItems.isNotEmpty()) {
            GalleryContent(
                description = title,
                modifier = Modifier.fillMaxSize(),
                items = state.galleryItems,
                dispatch = dispatch
            )
        }

        // The toolbar shows state.photoNumberTitle, not the formatted title above, which is passed
        // to GalleryContent as its description instead.
        SydatiaAnimatedVisibility(visible = !state.shouldDisplayFullScreen) {
            GalleryToolbar(
                title = state.photoNumberTitle,
                url = state.currentlyDisplayedItem?.url,
                itemTitle = state.currentlyDisplayedItem?.title,
                dispatch = dispatch
            )
        }


        // The bottom block needs a current item and is hidden in full-screen mode, just like the
        // toolbar.
        SydatiaAnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(
                    start = R.dimen.space_large,
                    bottom = R.dimen.gallery_bottom_space
                ),
            visible = currentlyDisplayedItem != null && !state.shouldDisplayFullScreen
        ) {
            // The null check is repeated here so the column reads a non-null item; with no item
            // the block has no content.
            state.currentlyDisplayedItem?.let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SydatiaText.HeadingH3(
                        text = it.title,
                        textColor = ThemeColor.onPrimary,
                        maxLines = TITLE_MAX_LINES
                    )

                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.space))
                    )

                    // The credit is optional; without it only the title and spacer are shown.
                    it.credit?.let { credit ->
                        SydatiaText.ParagraphP2Regular(
                            text = credit,
                            textColor = ThemeColor.onPrimary
                        )
                    }
                }
            }
        }
    }

    // This is composed after the Box and only while state.inProgress is true.
    if (state.inProgress) {
        ProgressMask()
    }
}

@Composable
internal fun GalleryToolbar(
    title: String,
    url: String?,
    itemTitle: String?,
    dispatch: (GalleryContract.Action) -> Unit,
    modifier: Modifier = Modifier
) {
    Toolbar.SmallText(
        modifier = modifier,
        onBackClick = { dispatch(GalleryContract.Action.BackClicked) },
        title = title,
        actions = {
            val shareImageButtonModifier = Modifier
                .padding(end = R.dimen.space_large)
                .clickable {
                    // A null url becomes an empty string, so ShareClicked always receives a
                    // non-null contentUrl.
                    dispatch(GalleryContract.Action.ShareClicked(contentUrl = url.orEmpty()))
                }

            SydatiaIcon(
                modifier = shareImageButtonModifier,
                size = dimensionResource(R.dimen.gallery_share_icon_size),
                drawableRes = R.drawable.ic_share,
                contentDescription = if (itemTitle == null || itemTitle.isBlank()) {
                    // Without a usable item title the icon falls back to the generic share
                    // description.
                    stringResource(id = R.string.general_share)
                } else {
                    stringResource(id = R.string.gallery_share_image, itemTitle)
                },
                tint = ThemeColor.onPrimary
            )
        }
    )
}

@Composable
internal fun GalleryContent(
    description: String,
    modifier: Modifier = Modifier,
    items: List<GalleryItemUiModel>,
    dispatch: (GalleryContract.Action) -> Unit
) {
    // The pager starts on the first page, index 0.
    val pagerState = rememberPagerState(0)

    // Keyed on Unit, the effect starts once and is not restarted when items change. snapshotFlow
    // emits the current page at start, so the first item is dispatched right away, and again on
    // each later page change.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect { index -> dispatch(GalleryContract.Action.OnImageChanged(items[index])) }
    }

    // This listener forwards page selections made inside GalleryView's ViewPager, mapping the
    // position to the matching item.
    val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            dispatch(GalleryContract.Action.OnImageChanged(items[position]))
        }
    }

    // Items are passed as urls, and a tap on the image dispatches ImageClicked.
    GalleryView(
        modifier = modifier,
        urls = items,
        description = description,
        onClick = { dispatch(GalleryContract.Action.ImageClicked) },
        pageChangeListener = pageChangedListener
    )
}

// Maximum number of lines for the item title shown over the gallery
internal const val TITLE_MAX_LINES = 7
