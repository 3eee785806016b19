/*
 * Builds a roster search store for Koin by combining a required call-site params object with a
 * repository, a UI mapper and an analytics manager from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.presentation.roster.search.RosterSearchContract
import com.sydatia.shared.presentation.roster.search.RosterSearchUiMapper
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object RosterSearchStoreFactory : (Scope, ParametersHolder) -> RosterSearchContract.Store {
    /**
     * If no RosterSearchStoreParams is among the passed values, the elvis branch throws a
     * DefinitionParameterException carrying the type's full name, and no dependencies are
     * resolved.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): RosterSearchContract.Store =
        RosterSearchContract.Store(
            args.getOrNull<RosterSearchContract.RosterSearchStoreParams>(RosterSearchContract.RosterSearchStoreParams::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${RosterSearchContract.RosterSearchStoreParams::class.getFullName()}'"
                ),
            scope.get<RosterRepository>(),
            scope.get<RosterSearchUiMapper>(),
            scope.get<AnalyticsManager>()
        )
}
