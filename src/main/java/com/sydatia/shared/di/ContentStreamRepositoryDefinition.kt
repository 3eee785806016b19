/*
 * Wires ContentStreamRepositoryImpl from four dependencies resolved in the calling scope: the API
 * client, the paging helper, the config repository and the mapper.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.contentstream.ContentStreamApiClient
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.domain.contentstream.ContentStreamRepositoryImpl
import com.sydatia.shared.domain.contentstream.ContentStreamRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentStreamRepositoryDefinition : (Scope, ParametersHolder) -> ContentStreamRepository {
    /**
     * domainModule registers this with single, so it runs once. The mapper comes from a factory,
     * so the repository holds its own instance. The PagingRepositoryHelper is the shared
     * singleton.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContentStreamRepository =
        ContentStreamRepositoryImpl(
            contentStreamApiClient = scope.get<ContentStreamApiClient>(),
            pagingRepositoryHelper = scope.get<PagingRepositoryHelper>(),
            configRepository = scope.get<ConfigRepository>(),
            mapper = scope.get<ContentStreamRepositoryMapper>(),
        )
}
