/*
 * Builds a SportLinksContract.Store for one sport, identified by an Int passed as a call
 * parameter. Config and error handling come from the Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.sports.SportLinksContract

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object SportLinksStoreFactory : (Scope, ParametersHolder) -> SportLinksContract.Store {
    override fun invoke(scope: Scope, args: ParametersHolder): SportLinksContract.Store {
        // The error handler is resolved before the sport id is read, so a missing ErrorHandler
        // fails first. A missing Int then throws before the config repository is fetched.
        val errorHandler = scope.get<ErrorHandler>()
        return SportLinksContract.Store(
            sportId = args.getOrNull<Int>()
                ?: throw DefinitionParameterException(
                    "No value found for type '${Int::class.getFullName()}'",
                ),
            configRepository = scope.get<ConfigRepository>(),
            errorHandler = errorHandler,
        )
    }
}
