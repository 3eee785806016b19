/*
 * Connects the given options store to the shared ViewModel base, typed by that contract's State,
 * Action and SideEffect.
 */
package com.sydatia.ui.selsatro

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.selsatro.SelsatroOptionsContract

class SelsatroViewModel (
    override val store: SelsatroOptionsContract.Store
) : ViewModel<
        SelsatroOptionsContract.State,
        SelsatroOptionsContract.Action,
        SelsatroOptionsContract.SideEffect
        >()
