/*
 * Transforms state by copying it with favoriteSports rebuilt by the store's mapper as name-sorted,
 * all-selected UI models of the given sports.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.domain.base.model.Sport

class FavoriteSportsStateUpdate(
    private val store: MoreContract.Store,
    private val favSports: List<Sport>
) : (MoreContract.State) -> MoreContract.State {
    override fun invoke(state: MoreContract.State): MoreContract.State {
        return state.copy(
            favoriteSports = store.uiMapper.mapFavoriteSports(favSports),
        )
    }
}
