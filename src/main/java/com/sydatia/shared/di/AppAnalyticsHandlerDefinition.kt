/*
 * Koin definition creating an AppAnalyticsHandler with no dependencies, typed as the concrete
 * class rather than AnalyticsHandler.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.handlers.AppAnalyticsHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppAnalyticsHandlerDefinition: Scope.(ParametersHolder) -> AppAnalyticsHandler = { AppAnalyticsHandler() }
