/*
 * Builds the SelsatroOptionsContract store, whose only argument here is the ConfigRepository
 * resolved from the calling scope; values passed in the parameters holder are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.selsatro.SelsatroOptionsContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelsatroOptionsStoreFactory : Function2<Scope, ParametersHolder, SelsatroOptionsContract.Store> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelsatroOptionsContract.Store {
        return SelsatroOptionsContract.Store(
            configRepository = scope.get<ConfigRepository>()
        )
    }
}
