/*
 * Has the same body as FavoriteSportsStateUpdate: copies the state, rebuilding favoriteSports from
 * the given sports through the store's uiMapper and keeping the other fields.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.domain.base.model.Sport

class RefreshFavoriteSportsStateUpdate(
    private val store: MoreContract.Store,
    private val favSports: List<Sport>,
): (MoreContract.State) -> MoreContract.State {
    override fun invoke(state: MoreContract.State): MoreContract.State {
        return state.copy(
            favoriteSports = store.uiMapper.mapFavoriteSports(favSports),
        )
    }
}
