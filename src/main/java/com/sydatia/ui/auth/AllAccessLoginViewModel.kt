/*
 * Binds the all-access login store to the shared ViewModel base, with no logic of its own.
 */
package com.sydatia.ui.auth

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.auth.AllAccessLoginContract

class AllAccessLoginViewModel(
    override val store: AllAccessLoginContract.Store
) : ViewModel<AllAccessLoginContract.State, AllAccessLoginContract.Action, AllAccessLoginContract.SideEffect>()
