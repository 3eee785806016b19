/*
 * Builds the favourite-teams view model for Koin, taking its one dependency by type from the
 * scope; the parameter holder goes unused.
 */
package com.sydatia.di

import com.sydatia.ui.favoriteteams.FavoriteTeamsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoriteTeamsViewModelDefinition :
    (Scope, ParametersHolder) -> FavoriteTeamsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteTeamsViewModel =
        FavoriteTeamsViewModel(scope.get())
}
