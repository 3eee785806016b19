/*
 * Builds a personnel detail store for Koin from a required call-site params object and five
 * collaborators resolved from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailUiMapper
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object PersonnelDetailStoreFactory : (Scope, ParametersHolder) -> PersonnelDetailContract.Store {
    /**
     * The params object is looked up by its class rather than by position, so it can sit anywhere
     * among the passed values. Arguments are evaluated left to right, so if no value of that type
     * is present, a DefinitionParameterException naming the class's full name is thrown before any
     * scope lookup runs.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): PersonnelDetailContract.Store =
        PersonnelDetailContract.Store(
            args.getOrNull<PersonnelDetailContract.PersonnelStoreParams>(PersonnelDetailContract.PersonnelStoreParams::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${PersonnelDetailContract.PersonnelStoreParams::class.getFullName()}'"
                ),
            scope.get<RosterRepository>(),
            scope.get<ErrorHandler>(),
            scope.get<PersonnelDetailUiMapper>(),
            scope.get<AnalyticsManager>(),
            scope.get<ConfigRepository>()
        )
}
