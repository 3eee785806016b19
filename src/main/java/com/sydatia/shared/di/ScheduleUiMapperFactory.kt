/*
 * Answers requests for the ScheduleUiMapper type with a ScheduleMobileUiMapper, so code that asks
 * for the general type receives the mobile implementation. That mapper is built from four helpers
 * resolved in the scope: a date-time provider, a calendar provider, date-time utilities and a
 * string resolver.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.mobile.ScheduleMobileUiMapper
import com.sydatia.shared.utils.datetime.CalendarProvider
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduleUiMapperFactory : Function2<Scope, ParametersHolder, ScheduleUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleUiMapper {
        return ScheduleMobileUiMapper(
            dateTimeProvider = scope.get<DateTimeProvider>(),
            calendarProvider = scope.get<CalendarProvider>(),
            dateTimeUtils = scope.get<DateTimeUtils>(),
            stringResolver = scope.get<StringResolver>()
        )
    }
}
