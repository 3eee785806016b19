/*
 * Binds the account settings store to the shared ViewModel base, fixing its state, action and
 * side-effect types.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract

class AccountSettingsViewModel(
    override val store: AccountSettingsContract.Store,
) : ViewModel<AccountSettingsContract.State,
    AccountSettingsContract.Action,
    AccountSettingsContract.SideEffect>()
