/*
 * Builds an AccountSettingsUiMapper for Koin with its no-argument constructor, so it takes nothing
 * from the scope it is given.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.accountsettings.AccountSettingsUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSettingsUiMapperFactory : (Scope, ParametersHolder) -> AccountSettingsUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AccountSettingsUiMapper = AccountSettingsUiMapper(
    )
}
