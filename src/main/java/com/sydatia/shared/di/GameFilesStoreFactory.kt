/*
 * Builds the game files store from two scope dependencies, the schedule repository and then the
 * deep link router, and takes no injection parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.gamedetail.GameFilesContract
import com.sydatia.shared.presentation.main.DeepLinkRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating [GameFilesContract.Store] from the Koin DI container.
 */
object GameFilesStoreFactory : (Scope, ParametersHolder) -> GameFilesContract.Store {
  /**
   * Either get call throws if its type has no definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GameFilesContract.Store =
    GameFilesContract.Store(
      scope.get<ScheduleRepository>(),
      scope.get<DeepLinkRouter>(),
    )
}
