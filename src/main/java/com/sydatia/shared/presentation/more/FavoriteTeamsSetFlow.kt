/*
 * Wraps an untyped flow so collecting it delivers only favorite teams events, via
 * FavoriteTeamsSetCollector.
 */
package com.sydatia.shared.presentation.more

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteTeamsSetFlow(
    private val flow: Flow<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FavoriteTeamsSetCollector(collector))
    }
}
