/*
 * Renders the sport links state as a bottom sheet with an empty-state notice when there are no
 * links, one tappable row per ExternalLink and a cancel button. The screen holds no state of its
 * own. Each user choice becomes a SportLinksContract action passed to dispatch, so whatever
 * handles those actions decides what selecting a link or cancelling does. LinkItem draws one row
 * from a link's icon and title and reports taps through its onClick lambda.
 */
package com.sydatia.ui.team.sportlinks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.shared.domain.config.model.ExternalLink
import com.sydatia.shared.presentation.sports.SportLinksContract
import com.sydatia.ui.UiConstants
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SportLinksScreen(
    state: SportLinksContract.State,
    dispatch: (SportLinksContract.Action) -> Unit,
) {
    // Dismissing the sheet sends the same SelectionCanceled action as the cancel button, so both
    // exits share one path.
    BottomSheet(cancelSelection = { dispatch(SportLinksContract.Action.SelectionCanceled) }) {
        Column(
            modifier = Modifier
                .padding(vertical = R.dimen.space_large, horizontal = R.dimen.space_xxlarge)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The notice only adds to the layout; with an empty list the loop below draws nothing
            // and the cancel button still shows.
            if (state.links.isEmpty()) {
                EmptyState(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(R.dimen.space_xxxlarge),
                    iconRes = R.drawable.ic_no_content,
                    iconSize = dpSize(R.dimen.icon_small, R.dimen.icon_small),
                    titleText = stringResource(R.string.roster_no_sport_links),
                )
            }

            // Each row captures its own link, so a tap dispatches SelectLink with exactly that
            // entry.
            state.links.forEach { link ->
                LinkItem(link, onClick = { dispatch(SportLinksContract.Action.SelectLink(link)) })
            }

            SydatiaButton.Secondary(
                text = stringResource(R.string.action_cancel),
                onClick = { dispatch(SportLinksContract.Action.SelectionCanceled) },
            )
        }
    }
}

/**
 * One row: the icon, the title taking the remaining width, then a caret, with a divider
 * underneath; the whole column is the click target.
 */
@Composable
fun LinkItem(
    link: ExternalLink,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(R.dimen.space_large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The SvgDecoder factory lets SVG icons decode, and the tint recolours the icon to
            // ThemeColor.safe. The 2.dp top padding comes after the size, so it shrinks the drawn
            // area inside the icon_small square.
            AsyncImage(
                model = buildImageRequest(LocalContext.current, link.icon, decoderFactory = SvgDecoder.Factory()),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.icon_small))
                    .height(dimensionResource(R.dimen.icon_small))
                    .padding(top = 2.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(ThemeColor.safe)
            )

            // The title is uppercased only for display and the link itself is left unchanged;
            // weight(1f) pushes the caret to the row's end.
            SydatiaText.HeadingH2(
                text = link.title.uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp)
            )

            // The caret drawable is rotated by UiConstants.ROTATE_270 rather than drawn with a
            // separate asset.
            SydatiaIcon(
                drawableRes = R.drawable.ic_carret,
                tint = ThemeColor.primary,
                size = dimensionResource(R.dimen.icon_small),
                modifier = Modifier.rotate(UiConstants.ROTATE_270),
            )
        }
        SydatiaDivider()
    }
}
