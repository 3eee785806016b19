/*
 * Adapts the roster search Store to the shared ViewModel base typed by its State, Action and
 * SideEffect, overriding only store and adding no behaviour.
 */
package com.sydatia.ui.roster.search

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.Action
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.SideEffect
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.State
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.Store

class RosterSearchViewModel(
    override val store: Store
) : ViewModel<State, Action, SideEffect>()
