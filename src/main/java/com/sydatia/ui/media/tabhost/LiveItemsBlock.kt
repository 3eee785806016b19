/*
 * A lazy-list block that passes the live previews, the in-progress flag and the dispatcher
 * unchanged to LiveItems whenever it is composed.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel

internal class LiveItemsBlock(
    private val livePreviews: LiveContentUiModel,
    private val liveInProgress: Boolean,
    private val dispatch: (MediaListContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LiveItems(
            model = livePreviews,
            inProgress = liveInProgress,
            dispatch = dispatch,
        )
    }
}
