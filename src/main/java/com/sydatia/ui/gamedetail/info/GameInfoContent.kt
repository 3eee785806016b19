/*
 * Renders the info tab of a game's detail screen as lazy-list items: an optional sponsor row
 * first, then one item per info entry holding a stat block for each of its filled-in fields.
 * GameInfoContent adds items to a caller's LazyListScope rather than drawing anything itself.
 * SponsorBlock draws the sponsor row, and ContentTab is a separate label-and-value pill.
 */
package com.sydatia.ui.gamedetail.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.schedule.model.GameInfoContent.GameInfo
import com.sydatia.shared.domain.schedule.model.Sponsor
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabData
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.gamedetail.info.components.InfoStatBlock
import com.sydatia.ui.theme.ThemeColor

fun LazyListScope.GameInfoContent(
    modifier: Modifier,
    data: GameDetailTabData.GameInfoTabData,
    onSponsorClicked: () -> Unit
) {
    // The sponsor row is added only when a sponsor exists, so without one the list opens directly
    // with the info entries.
    if (data.sponsor != null) {
        item {
            SponsorBlock(sponsor = data.sponsor!!, onClick = onSponsorClicked)
        }
    }
    // Each entry in data.info becomes its own lazy item, and the spacer appears only inside the
    // first one to leave a gap above the stat blocks.
    itemsIndexed(data.info) { index, info ->
        if (index == 0) Spacer(modifier = Modifier.padding(R.dimen.space))
        // The cast requires every entry in data.info to be a GameInfo.
        with(info as GameInfo) {
            // A field gets a block only when it is neither null nor empty, in the fixed order
            // location name, date, venue, TV, radio; for example, an entry with only dateTime and
            // radioStation set yields just a calendar block followed by a radio block.
            if (!locationName.isNullOrEmpty()) {
                InfoStatBlock(AppIcon.LOCATION, info.locationName, R.string.label_location)
            }
            if (!dateTime.isNullOrEmpty()) {
                InfoStatBlock(AppIcon.CALENDAR, info.dateTime, R.string.label_date)
            }
            if (!location.isNullOrEmpty()) {
                InfoStatBlock(AppIcon.SCHOOL, info.location, R.string.label_venue)
            }
            if (!tvNetwork.isNullOrEmpty()) {
                InfoStatBlock(AppIcon.TV, info.tvNetwork, R.string.general_title_watch)
            }
            if (!radioStation.isNullOrEmpty()) {
                InfoStatBlock(AppIcon.RADIO, info.radioStation, R.string.general_title_listen)
            }
        }
    }
}

/**
 * Shows a label and a value side by side in a pill, top-aligned so that a value wrapping onto
 * several lines starts level with its label.
 */
@Composable
fun ContentTab(field: String, text: String) {
    TabPill(modifier = Modifier.padding(vertical = R.dimen.space_xlarge)) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(R.dimen.space_small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SydatiaText.CaptionC1(text = field, color = ThemeColor.onLight)
            Spacer(Modifier.padding(R.dimen.space))
            SydatiaText.CaptionC1(text = text, color = ThemeColor.onLight)
        }
    }
}

/**
 * The full-width Box lets the sponsor row be centred horizontally, however wide its text and logo
 * turn out to be.
 */
@Composable
fun SponsorBlock(sponsor: Sponsor, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                // Only clickable when the sponsor links somewhere
                .clickable(onClick = if (sponsor.contentUrl != null) onClick else null)
                .padding(horizontal = R.dimen.space_large, vertical = R.dimen.space),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SydatiaText.ParagraphP3Regular(text = stringResource(R.string.game_sponsor_prefix))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space)))
            // The logo is drawn at a fixed height and FillHeight lets its width follow the image's
            // aspect ratio; the null description leaves it out of accessibility services.
            AsyncImage(
                model = buildImageRequest(
                    LocalContext.current, sponsor.imageUrl
                ),
                contentDescription = null,
                modifier = Modifier.height(dimensionResource(R.dimen.schedule_sponsor_height)),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
