/*
 * Wraps dispatch as a no-argument callback that sends ConfirmAllAccessSignOutClicked on every
 * call.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class ConfirmAllAccessSignOutDispatch(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(Action.ConfirmAllAccessSignOutClicked)
    }
}
