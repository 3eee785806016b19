/*
 * Wraps dispatch as a no-argument callback that sends CancelSignOutClicked, the same action
 * CancelSignOutDispatch sends.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class CancelSignOutDialogDispatch(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(Action.CancelSignOutClicked)
    }
}
