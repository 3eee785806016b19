/*
 * Binds the injected sport-selection store to the shared ViewModel base, adding no state, actions
 * or logic of its own.
 */
package com.sydatia.ui.sportselection

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract

class SportSelectionViewModel(
    override val store: SportSelectionContract.Store,
) : ViewModel<SportSelectionContract.State,
    SportSelectionContract.Action,
    SportSelectionContract.SideEffect>()
