/*
 * Builds the calendar store by resolving six dependencies from the Koin scope it receives and
 * passing them straight to the store constructor. The parameters holder is never read, so callers
 * need not supply any parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract
import com.sydatia.shared.usecase.calendar.GetDefaultMonthlyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarMonthUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForMonthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating [CalendarContract.Store] from the Koin DI container.
 */
object CalendarStoreFactory : (Scope, ParametersHolder) -> CalendarContract.Store {
  /**
   * If any type has no definition, its get call throws and no store is built.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): CalendarContract.Store =
    CalendarContract.Store(
      scope.get<ErrorHandler>(),
      scope.get<EventBus>(),
      scope.get<GetDefaultMonthlyCalendarUseCase>(),
      scope.get<GetSchedulesForMonthUseCase>(),
      scope.get<GetNextCalendarMonthUseCase>(),
      scope.get<ScheduleRepository>(),
    )
}
