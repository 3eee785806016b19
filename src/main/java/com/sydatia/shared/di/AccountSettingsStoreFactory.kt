/*
 * Builds an account settings store for Koin by resolving its seven collaborators from the given
 * scope. The parameter holder is ignored, so the call site passes no arguments.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.accountsettings.AccountSettingsUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSettingsStoreFactory : (Scope, ParametersHolder) -> AccountSettingsContract.Store {
    /**
     * Each dependency is fetched from the scope at call time and passed by position, so the order
     * here must match the order of the Store constructor's parameters.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AccountSettingsContract.Store =
        AccountSettingsContract.Store(
            scope.get<SettingsDao>(),
            scope.get<AuthRepository>(),
            scope.get<SportRepository>(),
            scope.get<AccountSettingsUiMapper>(),
            scope.get<EventBus>(),
            scope.get<ErrorHandler>(),
            scope.get<AnalyticsManager>()
        )
}
