/*
 * Builds a TeamViewModel from a TeamContract.Store, resolved with the caller's arguments forwarded
 * through spreadArgs, and an ExternalContentLauncher resolved from the same scope without any
 * parameters.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.ui.team.TeamViewModel
import com.sydatia.util.ExternalContentLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TeamViewModelDefinition : Function2<Scope, ParametersHolder, TeamViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): TeamViewModel {
        val store = scope.get<TeamContract.Store> { spreadArgs(args) }
        val externalContentLauncher = scope.get<ExternalContentLauncher>()
        return TeamViewModel(store, externalContentLauncher)
    }
}
