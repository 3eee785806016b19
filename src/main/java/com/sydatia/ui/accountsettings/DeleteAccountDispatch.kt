/*
 * Wraps dispatch as a no-argument callback that sends DeleteAccountClicked each time it is called.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class DeleteAccountDispatch(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(Action.DeleteAccountClicked)
    }
}
