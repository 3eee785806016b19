/*
 * Renders one tappable roster row for a staff member or player: a thumbnail box on the left,
 * loaded asynchronously with Coil, then a column with the uppercased name as a heading and one
 * paragraph line per caption. The composable keeps no state of its own and passes every tap on the
 * row to the caller's onClick. A preview function at the end renders a sample player row.
 */
package com.sydatia.ui.roster.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getRosterFallbackPainter
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

import java.util.Locale

import org.jsoup.Jsoup

@Composable
fun RosterStaffItem(
    uiModel: RosterStaffUiModel,
    onClick: () -> Unit,
) {
    // The modifier applies clickable before padding, so the padded area also counts as part of the
    // touch target.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onClick)
                .padding(horizontal = R.dimen.space, vertical = R.dimen.space_large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val playerThumbSize = dimensionResource(id = R.dimen.player_thumb_size)
        // The thumbnail box is three quarters as wide as it is tall. For example, if
        // player_thumb_size resolved to 80dp, the box would be 60dp wide and 80dp tall.
        Box(
            modifier =
                Modifier
                    .size(width = playerThumbSize * 0.75f, height = playerThumbSize)
                    .background(color = ThemeColor.white),
            contentAlignment = Alignment.Center,
        ) {
            val context = LocalContext.current
            // The same fallback painter serves as both the placeholder and the error image, so a
            // loading image and a failed one look the same. FillHeight scales the image to the box
            // height, and any leftover width shows the white box background.
            AsyncImage(
                model = buildImageRequest(context, uiModel.thumbnailUrl),
                placeholder = getRosterFallbackPainter(),
                error = getRosterFallbackPainter(),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_medium)))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title may contain HTML markup; strip it to plain text
            val name = Jsoup.parse(uiModel.title).text().uppercase(Locale.ROOT)

            // Jsoup's text() also collapses whitespace. Uppercasing with Locale.ROOT keeps the
            // result the same on every device locale, so "#3 Jack Reacher" becomes "#3 JACK
            // REACHER".
            SydatiaText.HeadingH2(text = name)
            // An empty captions list leaves only the heading. Otherwise each caption gets its own
            // paragraph, in list order.
            uiModel.captions.forEach { caption ->
                SydatiaText.ParagraphP3Regular(text = caption)
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xffffffff)
@Composable
fun PlayerListItem_Preview() {
    // The sample's thumbnailUrl is null, so no image is fetched and the fallback painter stands
    // in.
    RosterStaffItem(
        uiModel =
            RosterStaffUiModel(
                id = "1",
                title = "#3 Jack Reacher",
                captions =
                    listOf(
                        "Junior  •  Sr. Guard  •  6’2  •  170lbs  ",
                        "“High School Name” / “High School Name”",
                    ),
                thumbnailUrl = null,
                personnelType = PersonnelType.PLAYER,
                rosterId = "123",
            ),
        onClick = { },
    )
}
