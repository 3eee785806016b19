/*
 * Wraps the dispatch function as a no-argument callback that sends AllAccessSignOutClicked each
 * time it is called.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class AllAccessSignOutDispatch(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(Action.AllAccessSignOutClicked)
    }
}
