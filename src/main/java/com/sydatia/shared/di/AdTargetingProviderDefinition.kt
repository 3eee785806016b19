/*
 * Koin definition creating an AdTargetingProvider with no dependencies and ignoring the passed
 * parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AdTargetingProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AdTargetingProviderDefinition: Scope.(ParametersHolder) -> AdTargetingProvider = {
    AdTargetingProvider()
}
