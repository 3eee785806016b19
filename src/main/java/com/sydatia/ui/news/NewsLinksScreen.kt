/*
 * Shows a bottom sheet that lists news story links as tappable rows, followed by a cancel button.
 * Every interaction becomes an Action passed to dispatch. Dismissing the sheet and pressing cancel
 * both send NavigateBack, and tapping a row sends OnNewsLinkClicked with that link. The screen
 * keeps no state of its own and draws whatever newsLinks the given State holds.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.domain.news.model.NewsStoryLink
import com.sydatia.shared.presentation.news.NewsLinksContract.Action
import com.sydatia.shared.presentation.news.NewsLinksContract.State
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding

@Composable
fun NewsLinksScreen(state: State, dispatch: (Action) -> Unit) {
    BottomSheet(cancelSelection = { dispatch(Action.NavigateBack) }) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = R.dimen.space_xxlarge,
                    vertical = R.dimen.space_large
                )
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the list's order, and an empty list leaves only the spacer and the
            // cancel button.
            state.newsLinks.forEach {
                NewsLinkItem(it) { dispatch(Action.OnNewsLinkClicked(it)) }
            }
            // The Spacer has no size of its own, so the gap above the button comes entirely from
            // its top padding.
            Spacer(modifier = Modifier.padding(top = R.dimen.space_xxlarge))
            SydatiaButton.Primary(
                text = stringResource(id = R.string.action_cancel),
                onClick = { dispatch(Action.NavigateBack) },
            )
        }
    }
}

@Composable
fun NewsLinkItem(link: NewsStoryLink, onClick: () -> Unit) {
    // The clickable comes before the padding, so the padded area also responds to taps and the
    // whole fixed-height row is a single touch target.
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.social_list_item_height))
            .clickable(onClick = onClick)
            .padding(vertical = R.dimen.space_xlarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the title all the width the chevron does not take, so a long title
        // wraps or clips instead of pushing the icon out of the row.
        SydatiaText.HeadingH3(text = link.title, modifier = Modifier.weight(1f))

        SydatiaIcon(
            drawableRes = R.drawable.ic_chevron_right,
            size = dimensionResource(id = R.dimen.roster_search_chevron_right_size)
        )
    }
}
