/*
 * Koin definition binding MediaRepository to MediaRepositoryImpl, wiring two API clients, a
 * mapper, the auth and config repositories, a DAO, the paging helper and a string resolver from
 * the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.MediaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MediaRepositoryDefinition: Scope.(ParametersHolder) -> MediaRepository = {
    MediaRepositoryImpl(
        allAccessApiClient = get(),
        contentStreamApiClient = get(),
        mapper = get(),
        authRepository = get(),
        mediaDao = get(),
        pagingRepositoryHelper = get(),
        configRepository = get(),
        stringResolver = get()
    )
}
