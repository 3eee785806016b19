/*
 * Reload callback that dispatches a forced LoadContent action for the sport currently held in
 * state.
 */
package com.sydatia.ui.components.content

import androidx.compose.runtime.State
import com.sydatia.shared.presentation.content.ContentStreamContract

class ContentStreamScreenReload(
    private val store: ContentStreamContract.Store,
    private val state: State<ContentStreamContract.State>
) : () -> Unit {
    override fun invoke() {
        // sportId is read at call time, not at construction, so it follows state changes.
        store.dispatch(
            ContentStreamContract.Action.LoadContent(
                isForced = true,
                sportId = state.value.sportId
            )
        )
    }
}
