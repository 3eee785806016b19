/*
 * Builds the game detail store from eight scope dependencies plus two injection parameters
 * supplied by the caller, a String and a Boolean, which are looked up by type in the parameters
 * holder. Arguments are evaluated left to right, so the scope dependencies are resolved first and
 * a missing definition fails before the parameters are checked.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.history.HistoryRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.shared.presentation.gamedetail.GameDetailUiMapper
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Factory function for creating [GameDetailContract.Store] from the Koin DI container.
 */
object GameDetailStoreFactory : (Scope, ParametersHolder) -> GameDetailContract.Store {
  /**
   * When the parameters hold no String or no Boolean, a DefinitionParameterException is thrown
   * instead of passing null to the store. Its message names the full name of the missing type, for
   * example kotlin.String.
   */
  override fun invoke(scope: Scope, args: ParametersHolder): GameDetailContract.Store =
    GameDetailContract.Store(
      scope.get<ErrorHandler>(),
      scope.get<ScheduleRepository>(),
      scope.get<StringResolver>(),
      scope.get<ConfigRepository>(),
      scope.get<HistoryRepository>(),
      scope.get<GameDetailUiMapper>(),
      scope.get<AdTargetingProvider>(),
      scope.get<AnalyticsManager>(),
      args.getOrNull<String>(String::class)
        ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'"),
      args.getOrNull<Boolean>(Boolean::class)
        ?: throw DefinitionParameterException("No value found for type '${Boolean::class.getFullName()}'"),
    )
}
