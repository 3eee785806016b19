/*
 * Exposes the constructor-supplied sign-in store to the shared ViewModel base for this screen.
 */
package com.sydatia.ui.auth

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.auth.SignInContract

class SignInViewModel(
    override val store: SignInContract.Store
) : ViewModel<SignInContract.State, SignInContract.Action, SignInContract.SideEffect>()
