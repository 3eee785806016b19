/*
 * Lays out one horizontal row of broadcast details: an optional prefix caption, a TV logo image
 * loaded from a URL, a radio station with an audio icon and a TV network with a TV icon. Each item
 * is shown only when its value is present. The prefix, station and network are skipped when null
 * or empty, while the image is skipped only when its URL is null. Dividers are added by checking
 * which neighbouring items are shown, so the row never starts or ends with a divider and never
 * shows two in a row.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import coil.size.Size
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.ui.components.core.TextDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.toPx
import com.sydatia.ui.theme.ThemeColor

@Composable
fun MediaBroadcastRow(
    modifier: Modifier,
    prefixText: String?,
    tvImageUrl: String?,
    radioStation: String?,
    tvNetwork: String?
) {
    // Shared gap placed after each small icon, so the icon does not touch its text.
    val space = dimensionResource(R.dimen.space)
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (!prefixText.isNullOrEmpty()) {
            SydatiaText.SubheadingSecondary(
                text = prefixText,
                color = ThemeColor.white
            )
            // The divider after the prefix appears only when a TV image or a non-empty radio
            // station is passed.
            if (tvImageUrl != null || !radioStation.isNullOrEmpty())
                TextDivider()
        }

        // The image request is sized to icon_size in pixels for both width and height, and the
        // image is drawn at that same height.
        tvImageUrl?.let { imageUrl ->
            val iconSize = dimensionResource(R.dimen.icon_size)
            AsyncImage(
                model = buildImageRequest(
                    context,
                    imageUrl,
                    Size(iconSize.toPx(), iconSize.toPx())
                ),
                contentDescription = null,
                modifier = Modifier.height(iconSize)
            )
        }

        // This divider separates the TV image from the radio station, so it is needed only when
        // both appear.
        if (tvImageUrl != null && !radioStation.isNullOrEmpty()) {
            TextDivider()
        }
        if (!radioStation.isNullOrEmpty()) {
            val iconSize = dimensionResource(R.dimen.icon_xsmall)
            SydatiaIcon(
                modifier = Modifier.padding(end = space),
                size = iconSize,
                drawableRes = R.drawable.ic_audio,
                tint = ThemeColor.white
            )
            SydatiaText.CaptionC2(
                text = radioStation,
                color = ThemeColor.white
            )
        }

        // A network gets a leading divider only when some earlier item was drawn: a prefix plus a
        // network gives "prefix | network", while a network alone starts the row bare.
        if (!tvNetwork.isNullOrEmpty() &&
            (tvImageUrl != null || !radioStation.isNullOrEmpty() || !prefixText.isNullOrEmpty())
        ) {
            TextDivider()
        }

        if (!tvNetwork.isNullOrEmpty()) {
            val iconSize = dimensionResource(R.dimen.icon_xsmall)
            SydatiaIcon(
                modifier = Modifier.padding(end = space),
                size = iconSize,
                drawableRes = R.drawable.ic_tv,
                tint = ThemeColor.white
            )
            SydatiaText.CaptionC2(
                text = tvNetwork,
                color = ThemeColor.white
            )
        }
    }
}
