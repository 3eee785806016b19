/*
 * Builds the mobile schedule store by resolving ten dependencies into locals, then passing them to
 * the store constructor. Resolution order and argument order differ: the calendar provider is
 * resolved third but passed second, while the event bus is resolved second but passed third.
 * Injection parameters are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.shared.usecase.calendar.GetDefaultWeeklyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarWeekUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForWeeksUseCase
import com.sydatia.shared.utils.datetime.CalendarProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating [ScheduleContract.Store] from the Koin DI container.
 */
object ScheduleStoreFactory : (Scope, ParametersHolder) -> ScheduleContract.Store {
  /**
   * Every dependency is resolved before the constructor runs, so a missing definition throws
   * without any store being created.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ScheduleContract.Store {
    // Dependencies are resolved in this order; the event bus comes before the calendar provider.
    val errorHandler = scope.get<ErrorHandler>()
    val eventBus = scope.get<EventBus>()
    val calendarProvider = scope.get<CalendarProvider>()
    val getDefaultWeeklyCalendar = scope.get<GetDefaultWeeklyCalendarUseCase>()
    val getSchedulesForWeeks = scope.get<GetSchedulesForWeeksUseCase>()
    val getNextCalendarWeek = scope.get<GetNextCalendarWeekUseCase>()
    val configRepository = scope.get<ConfigRepository>()
    val adTargetingProvider = scope.get<AdTargetingProvider>()
    val analyticsManager = scope.get<AnalyticsManager>()
    val mapper = scope.get<ScheduleUiMapper>()
    // The arguments follow the constructor's parameter order, not the resolution order above.
    // Putting calendarProvider and eventBus back in resolution order would no longer match the
    // constructor.
    return ScheduleContract.Store(
      errorHandler,
      calendarProvider,
      eventBus,
      getDefaultWeeklyCalendar,
      getSchedulesForWeeks,
      getNextCalendarWeek,
      configRepository,
      adTargetingProvider,
      analyticsManager,
      mapper,
    )
  }
}
