/*
 * Builds a TeamTabsProvider for Koin, giving it the StringResolver looked up by type in the scope
 * that runs this factory.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.team.TeamTabsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TeamTabsProviderFactory : (Scope, ParametersHolder) -> TeamTabsProvider {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TeamTabsProvider = TeamTabsProvider(
        stringResolver = scope.get<StringResolver>()
    )
}
