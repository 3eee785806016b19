/*
 * Wraps the injected create-account Store in the shared ViewModel base, typed on the same State,
 * Action and SideEffect as CreateAccountFragment.
 */
package com.sydatia.ui.auth

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.auth.CreateAccountContract.Action
import com.sydatia.shared.presentation.auth.CreateAccountContract.SideEffect
import com.sydatia.shared.presentation.auth.CreateAccountContract.State
import com.sydatia.shared.presentation.auth.CreateAccountContract.Store

class CreateAccountViewModel(
    override val store: Store,
): ViewModel<State, Action, SideEffect>()
