/*
 * Creates a ScheduleRepositoryMapper from date-time utilities, the date-time provider, the string
 * resolver and a SportSelectionUiMapper, which is passed in as sportMapper.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.schedule.ScheduleRepositoryMapper
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduleRepositoryMapperDefinition : (Scope, ParametersHolder) -> ScheduleRepositoryMapper {
    /**
     * None of these four types is registered in domainModule, so another loaded module must
     * provide them. The code runs as a factory on every resolution.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ScheduleRepositoryMapper =
        ScheduleRepositoryMapper(
            dateTimeUtils = scope.get<DateTimeUtils>(),
            dateTimeProvider = scope.get<DateTimeProvider>(),
            stringResolver = scope.get<StringResolver>(),
            sportMapper = scope.get<SportSelectionUiMapper>(),
        )
}
