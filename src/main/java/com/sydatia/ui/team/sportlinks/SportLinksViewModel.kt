/*
 * Binds the sport links store to the shared ViewModel base, typed by the contract's state, action
 * and side effect.
 */
package com.sydatia.ui.team.sportlinks

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.sports.SportLinksContract

class SportLinksViewModel(override val store: SportLinksContract.Store) :
    ViewModel<SportLinksContract.State, SportLinksContract.Action, SportLinksContract.SideEffect>()
