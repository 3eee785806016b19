/*
 * Koin definition that builds an AdAnalyticsHandler from four dependencies resolved in the scope
 * and exposes it as the AnalyticsHandler interface; the parameters holder is unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.handlers.AdAnalyticsHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AdAnalyticsHandlerDefinition: Scope.(ParametersHolder) -> AnalyticsHandler = {
    AdAnalyticsHandler(
        configRepository = get(),
        settings = get(),
        dateTimeProvider = get(),
        eventBus = get(),
    )
}
