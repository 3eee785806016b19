/*
 * Draws the upcoming live previews as a CategoryRow titled with the upcoming-live string, passing
 * 1001 and the dispatcher through unchanged.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel

internal class LiveUpcomingRow(
    private val uiModel: LiveContentUiModel,
    private val dispatch: (MediaListContract.Action) -> Unit,
) {
    /**
     * stringResource needs a composition, so the title is resolved here inside the composable
     * invoke rather than when the object is constructed.
     */
    @Composable
    operator fun invoke() =
        CategoryRow(
            uiModel.upcoming,
            stringResource(id = R.string.media_feed_upcoming_live),
            1001,
            dispatch,
        )
}
