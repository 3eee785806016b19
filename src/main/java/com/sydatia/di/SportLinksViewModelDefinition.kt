/*
 * Builds the sport-links view model from one scoped dependency, resolving it with parameters that
 * spreadArgs derives from the caller's holder rather than passing that holder directly.
 */
package com.sydatia.di

import com.sydatia.ui.team.sportlinks.SportLinksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportLinksViewModelDefinition : (Scope, ParametersHolder) -> SportLinksViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SportLinksViewModel =
        with(scope) {
            SportLinksViewModel(
                get { spreadArgs(parameters) }
            )
        }
}
