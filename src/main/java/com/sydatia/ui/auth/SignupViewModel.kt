/*
 * Exposes the injected SignupContract.Store through the shared ViewModel base that the sign-up
 * fragment obtains from Koin.
 */
package com.sydatia.ui.auth

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.auth.SignupContract

class SignupViewModel(override val store: SignupContract.Store) :
    ViewModel<SignupContract.State, SignupContract.Action, SignupContract.SideEffect>()
