/*
 * Builds an AccountSettingsViewModel for Koin by resolving the account settings store from the
 * given scope and passing it to the view model; the supplied parameters are never read.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.ui.accountsettings.AccountSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountSettingsViewModelDefinition : Function2<Scope, ParametersHolder, AccountSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSettingsViewModel {
        val store = scope.get<AccountSettingsContract.Store>()
        return AccountSettingsViewModel(store)
    }
}
