/*
 * Builds the AnalyticsManager from all AnalyticsHandler definitions resolvable in the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnalyticsManagerDefinition: Scope.(ParametersHolder) -> AnalyticsManager = {
    AnalyticsManager(
        handlers = getAll<AnalyticsHandler>().distinct(),
    )
}
