/*
 * Shows a player's social media entries in a bottom sheet and sends what the user does back as
 * contract actions. Each entry in the state's socials list becomes one row. Tapping a row
 * dispatches SocialClicked with that entry's type, and cancelling the sheet dispatches Dismiss.
 * The screen keeps no state of its own, so what it shows changes only when the caller passes a new
 * state.
 */
package com.sydatia.ui.roster.social

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.roster.social.PlayerSocialContract
import com.sydatia.shared.presentation.roster.social.model.SocialUiModel
import com.sydatia.ui.UiConstants
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun PlayerSocialMediaScreen(
    state: PlayerSocialContract.State,
    dispatch: (PlayerSocialContract.Action) -> Unit,
) {
    BottomSheet(
        cancelSelection = { dispatch(PlayerSocialContract.Action.Dismiss) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the order of state.socials, and an empty list gives a sheet with no
            // rows.
            state.socials.forEach { social ->
                SocialListItem(social) {
                    dispatch(PlayerSocialContract.Action.SocialClicked(social.type))
                }
            }
        }
    }
}

@Composable
fun SocialListItem(
    social: SocialUiModel,
    onClick: () -> Unit = {},
) {
    // Clickable comes before padding, so the whole fixed-height row responds to taps, padding
    // included.
    val modifier = Modifier.height(dimensionResource(R.dimen.social_list_item_height))
        .clickable(onClick = onClick)
        .padding(horizontal = R.dimen.space_xlarge)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all the width the icon leaves over, which pushes the caret to
        // the row's end.
        SydatiaText.HeadingH3(
            modifier = Modifier.weight(1f),
            text = social.label
        )
        SydatiaIcon(
            modifier = Modifier.rotate(UiConstants.ROTATE_270),
            size = dimensionResource(R.dimen.icon_small),
            drawableRes = R.drawable.ic_carret,
            tint = ThemeColor.primary
        )
    }
}

@Preview
@Composable
fun SocialListItem_Preview() {
    // The preview passes no onClick, so the default handler, which does nothing, is used.
    SocialListItem(
        SocialUiModel(
            type = SocialMediaType.FACEBOOK,
            label = "FACEBOOK"
        )
    )
}
