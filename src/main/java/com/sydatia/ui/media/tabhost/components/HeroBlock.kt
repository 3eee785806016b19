/*
 * Renders a swipeable hero carousel of media previews, one content block per page, with a page
 * indicator drawn over its bottom centre. Each page reuses BaseContentBlock and passes
 * MediaOverlayTags as its overlay, which draws MediaTypeTab: a pill with an optional podcast icon,
 * a dot and an uppercase caption. Tapping a page reports that page's preview through onClick. One
 * pager state is passed to both the pager and the indicator, so the indicator follows the page the
 * user swipes to.
 */
package com.sydatia.ui.media.tabhost.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.ui.components.core.SeparatorDot
import com.sydatia.ui.components.core.SydatiaHorizontalPagerIndicator
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.BaseContentBlock
import com.sydatia.ui.theme.ThemeColor
import java.util.Locale

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HeroBlock(
    modifier: Modifier = Modifier,
    items: List<MediaPreview> = emptyList(),
    onClick: (MediaPreview) -> Unit = {},
) {
    // Remembered across recompositions so the current page survives list updates; it is the link
    // between the pager and the indicator below.
    val pagerState = rememberPagerState()

    Box(contentAlignment = Alignment.TopStart) {
        // Page count comes from items.size, so an empty list gives zero pages. The caller's
        // modifier goes on each page's block rather than the outer Box, which makes the click
        // target and fixed hero height apply per page.
        HorizontalPager(
            items.size,
            state = pagerState,
        ) { position ->
            BaseContentBlock(
                previewContent = items[position],
                modifier = modifier
                    .clickable { onClick(items[position]) }
                    .height(dimensionResource(R.dimen.hero_block_height)),
                contentOverlay = { MediaOverlayTags(items[position]) }
            )
        }

        // Declared after the pager inside the Box, so it is drawn on top of the pages.
        SydatiaHorizontalPagerIndicator(
            pagerState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(dimensionResource(R.dimen.space))
        )
    }
}

@Composable
fun MediaOverlayTags(preview: MediaPreview) {
    // Uses the project's padding extension, which takes a dimension resource id instead of a Dp
    // value.
    Box(modifier = Modifier.padding(top = R.dimen.content_item_pill_top_padding)) {
        MediaTypeTab(preview.mediaType)
    }
}

@Composable
fun MediaTypeTab(type: MediaType) {
    TabPill(
        width = dimensionResource(R.dimen.tab_pill_hero_width),
        content = {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon shows only for PODCAST and AUDIO; every other type gets the dot and
                // caption alone.
                if (type == MediaType.PODCAST || type == MediaType.AUDIO) {
                    SydatiaIcon(
                        resId = R.drawable.ic_podcast,
                        size = dimensionResource(R.dimen.space_medium),
                        contentDescription = stringResource(R.string.general_podcast),
                        modifier = Modifier.padding(start = R.dimen.space)
                    )
                }

                // Spacers on both sides of the dot give it equal gaps from its neighbours.
                Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.space_low)))
                SeparatorDot(
                    color = ThemeColor.error,
                    size = dimensionResource(R.dimen.space_low)
                )
                Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.space_low)))

                // Uppercased with Locale.ROOT so the result does not change with the device
                // language rules; the text is the same for every media type.
                SydatiaText.CaptionC1(
                    text = stringResource(R.string.general_live)
                        .uppercase(Locale.ROOT),
                    modifier = Modifier.padding(end = R.dimen.space_medium),
                )
            }
        }
    )
}
