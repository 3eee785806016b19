/*
 * Supplies the TV schedule mapper to Koin, built from date, calendar, date-time and string helpers
 * resolved from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.tv.ScheduleTvUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvScheduleUiMapperDefinition : (Scope, ParametersHolder) -> ScheduleUiMapper {

    /**
     * The declared return type is ScheduleUiMapper, so invoke hands callers the ScheduleTvUiMapper
     * only through that wider type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleUiMapper = ScheduleTvUiMapper(
        dateTimeProvider = scope.get(),
        calendarProvider = scope.get(),
        dateTimeUtils = scope.get(),
        stringResolver = scope.get()
    )
}
