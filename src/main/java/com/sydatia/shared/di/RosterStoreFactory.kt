/*
 * Builds the roster list store for Koin from ten collaborators resolved from the scope, a fixed
 * string argument and an optional string taken from the call site.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.RosterUiMapper
import com.sydatia.shared.presentation.roster.list.RosterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterStoreFactory : (Scope, ParametersHolder) -> RosterContract.Store {
    /**
     * Dependencies are resolved up front in one order and handed to the constructor in another.
     * Only the order of the argument list has to match the constructor.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): RosterContract.Store {
        val configRepository = scope.get<ConfigRepository>()
        val errorHandler = scope.get<ErrorHandler>()
        val rosterRepository = scope.get<RosterRepository>()
        val filterProvider = scope.get<RosterFilterProvider>()
        val eventBus = scope.get<EventBus>()
        val uiMapper = scope.get<RosterUiMapper>()
        val analyticsManager = scope.get<AnalyticsManager>()
        val scheduleRepository = scope.get<ScheduleRepository>()
        val adTargetingProvider = scope.get<AdTargetingProvider>()
        val stringResolver = scope.get<StringResolver>()
        // The final argument is the first passed parameter if it is a String. A missing parameter,
        // or one of another type, yields null instead of an exception; for example,
        // parametersOf(42) gives null.
        return RosterContract.Store(
            configRepository,
            rosterRepository,
            scheduleRepository,
            filterProvider,
            errorHandler,
            eventBus,
            uiMapper,
            "",
            analyticsManager,
            adTargetingProvider,
            stringResolver,
            args.values.getOrNull(0) as? String
        )
    }
}
