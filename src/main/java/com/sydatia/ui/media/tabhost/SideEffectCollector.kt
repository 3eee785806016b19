/*
 * Passes each side effect collected from a flow to the handler, in order. The handler runs inside
 * emit, so a slow handler delays the next emission.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract
import kotlinx.coroutines.flow.FlowCollector

private class SideEffectCollector(
    private val onSideEffect: (MediaListContract.SideEffect) -> Unit,
) : FlowCollector<MediaListContract.SideEffect> {
    override suspend fun emit(value: MediaListContract.SideEffect) {
        onSideEffect(value)
    }
}
