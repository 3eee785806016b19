/*
 * Declares the favourite-teams view model, which adds nothing beyond handing the injected Store to
 * the shared ViewModel base typed on this screen's contract.
 */
package com.sydatia.ui.favoriteteams

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.Action
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.SideEffect
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.State
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.Store

class FavoriteTeamsViewModel(
    override val store: Store
) : ViewModel<State, Action, SideEffect>()
