/*
 * Draws the header of a personnel detail screen: a fixed-height box filled by a gradient
 * background image, with the headshot and name text pinned to its bottom-start corner.
 * PersonnelHero sizes the box and passes the same ui model to PersonnelNameContainer.
 * PersonnelNameContainer is a BoxScope extension, so it can only be called inside a Box, where it
 * positions itself with align.
 */
package com.sydatia.ui.roster.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.sydatia.commons.extensions.getFallbackPainter
import com.sydatia.shared.presentation.roster.detail.model.PersonnelHeroUiModel
import com.sydatia.ui.components.core.GradientImage
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

import java.util.Locale

import org.jsoup.Jsoup

@Composable
fun PersonnelHero(
    modifier: Modifier = Modifier,
    uiModel: PersonnelHeroUiModel,
) {
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.personnel_detail_hero_height))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        GradientImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = uiModel.backgroundImageUrl.orEmpty(),
        )
        // Called from inside the Box content lambda, which supplies the BoxScope receiver that the
        // container needs for align(BottomStart).
        PersonnelNameContainer(uiModel)
    }
}

@Composable
fun BoxScope.PersonnelNameContainer(
    uiModel: PersonnelHeroUiModel,
) {
    Row(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .padding(R.dimen.space_large)
            .padding(R.dimen.space_large, null),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The fallback painter serves as both placeholder and error image. A null
        // contentDescription marks the headshot as decorative for accessibility services.
        AsyncImage(
            modifier = Modifier.size(dimensionResource(id = R.dimen.personnel_detail_headshot_size)),
            model = buildImageRequest(LocalContext.current, uiModel.profileImageUrl),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            placeholder = getFallbackPainter(),
            error = getFallbackPainter(),
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space)))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row aligns children to Top, so this spacer moves the title below the top edge of
            // the headshot by space_large.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_large)))
            // Jsoup parses the title as HTML and text() keeps only the plain text, with entities
            // decoded, so "Jack <b>Jones</b>" becomes "JACK JONES". Locale.ROOT keeps the
            // uppercasing the same on every device locale.
            SydatiaText.Epic(
                text = Jsoup.parse(uiModel.title).text().uppercase(Locale.ROOT),
                color = ThemeColor.white,
            )
            SydatiaText.TitleInactive(
                text = uiModel.caption,
                color = ThemeColor.white,
            )
        }
    }
}

/**
 * Renders the hero in the IDE preview with sample names and an already uppercased caption.
 */
@Composable
@Preview
fun PersonnelHero_Preview() {
    PersonnelHero(
        uiModel = PersonnelHeroUiModel(
            "",
            "",
            "J. Jones",
            "Jack Jones",
            "#97  /  Running Back  /  Linebacker".uppercase(Locale.ROOT),
        ),
    )
}
