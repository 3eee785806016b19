/*
 * Replaces the team media type choices and selects the given default, whatever was selected
 * before.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.presentation.medialist.MediaListContract.State

class SetTeamMediaTypesReducer(
    private val list: List<MediaNavigationItem>,
    private val defaultMediaType: MediaNavigationItem,
) : (State) -> State {

    override fun invoke(state: State): State {
        // toMutableList makes a new list, so the state keeps its own mutable copy.
        return state.copy(
            teamMediaTypes = list.toMutableList(),
            selectedTeamMediaType = defaultMediaType,
        )
    }
}
