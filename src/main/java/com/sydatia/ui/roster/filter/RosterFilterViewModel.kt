/*
 * Plugs the injected roster filter store into the shared ViewModel base by overriding its store
 * property.
 */
package com.sydatia.ui.roster.filter

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract

class RosterFilterViewModel(
    store: RosterFilterContract.Store
) : ViewModel<RosterFilterContract.State, RosterFilterContract.Action, RosterFilterContract.SideEffect>() {
    override val store = store
}
