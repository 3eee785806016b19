/*
 * Builds a PlayerSocialContract.Store from the roster repository and its UI mapper, both taken
 * from the Koin scope. Call parameters are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.presentation.roster.social.PlayerSocialContract
import com.sydatia.shared.presentation.roster.social.PlayerSocialUiMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerSocialStoreFactory : (Scope, ParametersHolder) -> PlayerSocialContract.Store {
    override fun invoke(scope: Scope, args: ParametersHolder): PlayerSocialContract.Store {
        // The repository is resolved before the mapper. If either type is missing from the scope,
        // the lookup throws and no store is built.
        val repository = scope.get<RosterRepository>()
        val uiMapper = scope.get<PlayerSocialUiMapper>()

        return PlayerSocialContract.Store(
            rosterRepository = repository,
            uiMapper = uiMapper,
        )
    }
}
