/*
 * Builds the notification onboarding store, taking the parent navigator from the caller's factory
 * parameters and the rest from the Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationStoreFactory : (Scope, ParametersHolder) -> NotificationContract.Store {
    /**
     * Named arguments let navParent sit among the scope lookups in any order. Only the first
     * parameter is read, so extra parameters are ignored, and an empty holder makes first() throw.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): NotificationContract.Store =
        NotificationContract.Store(
            sportRepository   = scope.get(),
            authRepository    = scope.get(),
            uiMapper          = scope.get(),
            errorHandler      = scope.get(),
            settingsDao       = scope.get(),
            // The parent navigator is passed as the first factory parameter.
            navParent = params.values.first() as NavParent,
            configRepository  = scope.get(),
        )
}
