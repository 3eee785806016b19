/*
 * A lazy-list header that shows the current media filter text in a FilterPicker, whose click
 * dispatches SelectTeamMediaType.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.ui.media.components.FilterPicker

internal class MediaFilterHeader(
    private val mediaFilter: String,
    private val dispatch: (MediaListContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Kept across recompositions and rebuilt only when dispatch changes, so FilterPicker
        // receives a stable click lambda.
        val onClick = remember(dispatch) { SelectTeamMediaTypeAction(dispatch) }
        FilterPicker(
            mediaFilter,
            onClick,
        )
    }
}
