/*
 * Koin factory for the TV main store; its repository, error handler and bus each come from the
 * scope by type, and the parameters are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.tv.main.TvMainContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvMainStoreDefinition : (Scope, ParametersHolder) -> TvMainContract.Store {

    override fun invoke(scope: Scope, params: ParametersHolder) = TvMainContract.Store(
        repository = scope.get(),
        errorHandler = scope.get(),
        bus = scope.get()
    )
}
