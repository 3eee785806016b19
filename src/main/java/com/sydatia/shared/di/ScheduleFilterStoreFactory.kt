/*
 * Builds the schedule filter store from the event bus and the string resolver in the given Koin
 * scope, ignoring any injection parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating [ScheduleFilterContract.Store] from the Koin DI container.
 */
object ScheduleFilterStoreFactory : (Scope, ParametersHolder) -> ScheduleFilterContract.Store {
  /**
   * Argument order follows the store constructor, with the event bus first and the resolver
   * second.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ScheduleFilterContract.Store =
    ScheduleFilterContract.Store(
      scope.get<EventBus>(),
      scope.get<StringResolver>(),
    )
}
