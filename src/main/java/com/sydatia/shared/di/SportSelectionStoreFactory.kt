/*
 * Builds the sport selection onboarding store. The parent navigator is the caller's first factory
 * parameter, and the repositories, mapper, error handler, settings store and event bus come from
 * the Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportSelectionStoreFactory : (Scope, ParametersHolder) -> SportSelectionContract.Store {
    /**
     * Without parameters, first() throws NoSuchElementException before the store is built, so
     * injection must supply the navigator.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SportSelectionContract.Store =
        SportSelectionContract.Store(
            sportRepository           = scope.get(),
            authRepository            = scope.get(),
            uiMapper                  = scope.get(),
            errorHandler              = scope.get(),
            settingsDao               = scope.get(),
            eventBus                  = scope.get(),
            // The parent navigator is passed as the first factory parameter.
            navParent = params.values.first() as NavParent,
        )
}
