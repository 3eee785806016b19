/*
 * Registers the calendar and schedule use cases with Koin so that injection sites receive them
 * fully built. Each entry is a factory, so every request builds a new use case instance. The
 * CalendarProvider, ScheduleUiMapper and repository instances passed in come from definitions
 * outside this module. This module must be loaded together with those providers, or resolving a
 * use case that needs them fails.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.usecase.calendar.GetDefaultMonthlyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetDefaultWeeklyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarMonthUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarWeekUseCase
import com.sydatia.shared.usecase.schedule.GetAllSeasonsPlayedUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForMonthUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForWeeksUseCase
import com.sydatia.shared.utils.datetime.CalendarProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for use case dependencies.
 *
 * This module provides all use cases with their required dependencies:
 * - GetDefaultWeeklyCalendarUseCase: CalendarProvider, ScheduleUiMapper
 * - GetNextCalendarWeekUseCase: (none)
 * - GetDefaultMonthlyCalendarUseCase: CalendarProvider, ScheduleUiMapper
 * - GetNextCalendarMonthUseCase: (none)
 * - GetSchedulesForWeeksUseCase: ScheduleRepository, ScheduleUiMapper
 * - GetSchedulesForMonthUseCase: ScheduleRepository, ScheduleUiMapper
 * - GetAllSeasonsPlayedUseCase: ScheduleRepository, ConfigRepository
 */
val useCaseModule: Module = module {
    // Calendar use cases
    factory {
        GetDefaultWeeklyCalendarUseCase(
            calendarProvider = get<CalendarProvider>(),
            uiMapper = get<ScheduleUiMapper>()
        )
    }
    factory {
        // Takes no dependencies, so resolving it cannot fail on a missing definition.
        GetNextCalendarWeekUseCase()
    }
    factory {
        GetDefaultMonthlyCalendarUseCase(
            calendarProvider = get<CalendarProvider>(),
            uiMapper = get<ScheduleUiMapper>()
        )
    }
    factory {
        GetNextCalendarMonthUseCase()
    }

    // Data use cases (depend on repositories)
    factory {
        // Koin resolves these get calls when the use case is requested, not when the module loads,
        // so a missing repository only shows up at the first injection.
        GetSchedulesForWeeksUseCase(
            scheduleRepository = get<ScheduleRepository>(),
            uiMapper = get<ScheduleUiMapper>()
        )
    }
    factory {
        GetSchedulesForMonthUseCase(
            scheduleRepository = get<ScheduleRepository>(),
            uiMapper = get<ScheduleUiMapper>()
        )
    }
    factory {
        // This is the only use case here that needs ConfigRepository, so a missing
        // ConfigRepository definition breaks only this entry.
        GetAllSeasonsPlayedUseCase(
            scheduleRepository = get<ScheduleRepository>(),
            configRepository = get<ConfigRepository>()
        )
    }
}
