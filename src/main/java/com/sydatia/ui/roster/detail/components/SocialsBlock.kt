/*
 * Draws a row of round social-media icons framed by two dividers, and turns taps into Action
 * values passed to the caller's dispatch. SocialsBlock goes through the given list in order and
 * maps each SocialMediaType to a drawable through toDrawableRes. When asked, it adds MoreIcon
 * after the icons. The block keeps no state of its own: what it shows comes only from its
 * arguments, and every click leaves through dispatch.
 */
package com.sydatia.ui.roster.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract.Action
import com.sydatia.ui.components.core.CircularBox
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SocialsBlock(socialMedias: List<SocialMediaType>, showMoreButton: Boolean, dispatch: (Action) -> Unit) {
    Row(
        modifier = Modifier.padding(R.dimen.space_xxlarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers take weight 1f, so they split the leftover width equally and keep the
        // icons centered; the preview, for example, lays out divider, large space, TikTok,
        // separator, Instagram, separator, more icon, large space, divider.
        SydatiaDivider(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
        // A separator follows every icon, the last one included, so the gap before the more icon
        // or right divider is the separator width; each tap dispatches OnSocialMediaClicked
        // carrying that item's type, and an empty list leaves only the dividers and the leading
        // large spacer.
        socialMedias.forEach { type ->
            Image(
                painterResource(id = type.toDrawableRes()),
                modifier = Modifier
                    .shadow(
                        dimensionResource(R.dimen.personnel_details_social_shadow),
                        CircleShape
                    )
                    .clickable { dispatch(Action.OnSocialMediaClicked(type)) },
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            Spacer(
                modifier = Modifier.width(
                    dimensionResource(
                        id = R.dimen.personnel_details_social_separator
                    ))
            )
        }
        // The more button dispatches MoreSocialClicked with no payload, and its trailing large
        // spacer matches the leading one only while the button is shown.
        if (showMoreButton) {
            MoreIcon { dispatch(Action.MoreSocialClicked) }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
        }
        SydatiaDivider(modifier = Modifier.weight(1f))
    }
}

@Composable
fun MoreIcon(onClick: () -> Unit) {
    // Uses the same shadow dimension as the social icons so the button sits level with them, with
    // a transparent zero-width border and the primary theme color as fill.
    CircularBox(
        Modifier.shadow(
            dimensionResource(R.dimen.personnel_details_social_shadow),
            CircleShape
        ),
        dimensionResource(R.dimen.personnel_details_more_icon_size),
        backgroundColor = ThemeColor.primary,
        borderColor = Color.Transparent,
        borderWidth = dimensionResource(R.dimen.zero_dp),
        onClick = onClick
    ) {
        Icon(Icons.Filled.MoreVert, contentDescription = null)
    }
}

/**
 * Each listed type maps to a drawable id; any other value reaches else and throws
 * IllegalArgumentException, which SocialsBlock then raises while composing.
 */
fun SocialMediaType.toDrawableRes(): Int =
    when (this) {
        SocialMediaType.TIKTOK -> R.drawable.ic_tiktok_round
        SocialMediaType.INSTAGRAM -> R.drawable.ic_instagram_round
        SocialMediaType.TWITTER -> R.drawable.ic_twitter_round
        SocialMediaType.FACEBOOK -> R.drawable.ic_facebook_round
        SocialMediaType.SNAPCHAT -> R.drawable.ic_snapchat_round
        SocialMediaType.CAMEO -> R.drawable.ic_cameo_round
        SocialMediaType.YOUTUBE -> R.drawable.ic_youtube_round
        SocialMediaType.TWITCH -> R.drawable.ic_twitter_round
        SocialMediaType.SHOP -> R.drawable.ic_shop_circle
        SocialMediaType.LINKEDIN -> R.drawable.ic_linkedin_circle
        SocialMediaType.OPENDORSE -> R.drawable.ic_opendoors_circle
        SocialMediaType.INFLCR -> R.drawable.ic_inflcr_round
        SocialMediaType.NIL_STORE -> R.drawable.ic_nil_store_round
        else -> throw IllegalArgumentException("Invalid SocialMediaType ($this) for rendering icon")
    }

@Preview
@Composable
fun SocialsBlock_Preview() {
    // Shows two icons plus the more button, with a dispatch that ignores every action.
    SocialsBlock(listOf(SocialMediaType.TIKTOK, SocialMediaType.INSTAGRAM), true, {})
}
