/*
 * Builds the team store from four scope dependencies and one required Int injection parameter, the
 * team id. Three dependencies are resolved before the parameter is read and the analytics manager
 * after it, so a missing id throws only once the first three have resolved.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.shared.presentation.team.TeamTabsProvider
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Factory function for creating [TeamContract.Store] from the Koin DI container.
 */
object TeamStoreFactory : (Scope, ParametersHolder) -> TeamContract.Store {
  /**
   * Called with parametersOf(42), getOrNull finds the Int and teamId becomes 42. With no Int among
   * the parameters, a DefinitionParameterException naming kotlin.Int is thrown.
   */
  override fun invoke(scope: Scope, args: ParametersHolder): TeamContract.Store {
    val configRepository = scope.get<ConfigRepository>()
    val errorHandler = scope.get<ErrorHandler>()
    val tabsProvider = scope.get<TeamTabsProvider>()
    // The team id parameter is read before the analytics manager is resolved.
    val teamId = args.getOrNull<Int>(Int::class)
      ?: throw DefinitionParameterException("No value found for type '${Int::class.getFullName()}'")
    val analyticsManager = scope.get<AnalyticsManager>()
    // teamId is passed last, even though it is read before the analytics manager is resolved.
    return TeamContract.Store(
      configRepository,
      errorHandler,
      tabsProvider,
      analyticsManager,
      teamId,
    )
  }
}
