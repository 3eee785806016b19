/*
 * Wraps a side-effect handler lambda as a FlowCollector, so a side-effect flow can be collected
 * straight into it.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.content.ContentStreamContract
import kotlinx.coroutines.flow.FlowCollector

class ContentStreamScreenSideEffectCollector(
    private val onSideEffect: (ContentStreamContract.SideEffect) -> Unit
) : FlowCollector<ContentStreamContract.SideEffect> {
    override suspend fun emit(value: ContentStreamContract.SideEffect) {
        // The handler runs synchronously for each value, in emission order.
        onSideEffect(value)
    }
}
