/*
 * Wraps dispatch as a no-argument callback that sends ToggleVideoAutoplay, an action that carries
 * no on or off value.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class ToggleVideoAutoplayDispatch(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(Action.ToggleVideoAutoplay)
    }
}
