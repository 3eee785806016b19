/*
 * Builds the sign-in store from five dependencies resolved in the given scope and ignores
 * injection parameters. The get calls and the constructor arguments run in different orders, so
 * the locals decouple one from the other.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.auth.SignInContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Factory function for creating [SignInContract.Store] from the Koin DI container. */
object SignInStoreFactory : (Scope, ParametersHolder) -> SignInContract.Store {
  override fun invoke(scope: Scope, params: ParametersHolder): SignInContract.Store {
    // The config repository is resolved last but passed third.
    val authRepository = scope.get<AuthRepository>()
    val settingsDao = scope.get<SettingsDao>()
    val errorHandler = scope.get<ErrorHandler>()
    val eventBus = scope.get<EventBus>()
    val configRepository = scope.get<ConfigRepository>()
    // Arguments run authRepository, settingsDao, configRepository, errorHandler, eventBus to match
    // the constructor, whatever order the get calls above use.
    return SignInContract.Store(
      authRepository,
      settingsDao,
      configRepository,
      errorHandler,
      eventBus,
    )
  }
}
