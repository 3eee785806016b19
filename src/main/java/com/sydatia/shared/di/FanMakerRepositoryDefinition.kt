/*
 * Builds FanMakerRepositoryImpl from the FanMaker client and the config repository, both resolved
 * from the scope. domainModule declares it with single, so it runs once per Koin container.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.contentstream.FanMakerClient
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.fanmaker.FanMakerRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FanMakerRepositoryDefinition : (Scope, ParametersHolder) -> FanMakerRepository {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FanMakerRepository =
        FanMakerRepositoryImpl(
            fanMakerClient = scope.get<FanMakerClient>(),
            configRepository = scope.get<ConfigRepository>(),
        )
}
