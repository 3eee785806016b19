/*
 * Calls the More store's favorite sports hook for each favorite teams event, ignoring the event's
 * contents.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.Event
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteSportsChangedCollector(
    private val store: MoreContract.Store,
) : FlowCollector<Event.FavoriteTeamsSet> {
    override suspend fun emit(value: Event.FavoriteTeamsSet) {
        store.onFavoriteSportsChanged()
    }
}
