/*
 * Lazy-list item showing one centered primary button for additional links on the surface
 * background, and a tap sends OnNewsLinksCtaClicked through the dispatcher passed in at
 * construction.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

internal class NewsLinksItem(private val dispatch: (NewsContract.Action) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The full-width row uses the surface color and small vertical spacing from a dimension
        // resource, and Center arrangement keeps the narrower button in the middle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColor.surface)
                .padding(vertical = R.dimen.space_small),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxWidth(0.8f) takes 80% of the row's width, for example 288dp of a 360dp row,
            // leaving 36dp on each side.
            SydatiaButton.Primary(
                modifier = Modifier.fillMaxWidth(0.8f),
                text = stringResource(R.string.additional_links),
                onClick = { dispatch(NewsContract.Action.OnNewsLinksCtaClicked) }
            )
        }
    }
}
