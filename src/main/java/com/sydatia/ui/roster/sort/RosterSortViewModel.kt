/*
 * Wraps the roster sort contract's store in the shared ViewModel base, typed by its State, Action
 * and SideEffect.
 */
package com.sydatia.ui.roster.sort

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.filter.RosterSortContract

class RosterSortViewModel(
    override val store: RosterSortContract.Store,
) : ViewModel<RosterSortContract.State, RosterSortContract.Action, RosterSortContract.SideEffect>()
