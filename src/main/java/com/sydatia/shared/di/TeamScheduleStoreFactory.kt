/*
 * Builds a team schedule store for Koin by mixing collaborators resolved from the scope with two
 * positional values from the call site.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TeamScheduleStoreFactory : (Scope, ParametersHolder) -> TeamScheduleContract.Store {
    /**
     * The call site must pass at least two values, an Int first and a String or null last. An
     * empty holder makes first() throw, and with one value both reads hit the same element, so one
     * of the casts fails. The last two collaborators are passed by name.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): TeamScheduleContract.Store =
        TeamScheduleContract.Store(
            scope.get<ScheduleRepository>(),
            scope.get<ConfigRepository>(),
            scope.get<ErrorHandler>(),
            scope.get<ScheduleUiMapper>(),
            args.values.first() as Int,
            args.values.last() as String?,
            scope.get<EventBus>(),
            stringResolver = scope.get<StringResolver>(),
            adTargetingProvider = scope.get<AdTargetingProvider>()
        )
}
