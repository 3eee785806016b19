/*
 * Koin definition binding ScheduleRepository to ScheduleRepositoryImpl with an API client and
 * mapper resolved in the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.schedule.ScheduleApiClient
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.ScheduleRepositoryImpl
import com.sydatia.shared.domain.schedule.ScheduleRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ScheduleRepositoryDefinition: Scope.(ParametersHolder) -> ScheduleRepository = {
    ScheduleRepositoryImpl(
        apiClient = get<ScheduleApiClient>(),
        mapper = get<ScheduleRepositoryMapper>(),
    )
}
