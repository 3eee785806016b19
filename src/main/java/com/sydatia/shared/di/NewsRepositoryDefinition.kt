/*
 * Builds NewsRepositoryImpl from the news API client, the mapper and the config repository, all
 * resolved by type.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.news.NewsApiClient
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.news.NewsRepositoryImpl
import com.sydatia.shared.domain.news.NewsRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsRepositoryDefinition : (Scope, ParametersHolder) -> NewsRepository {
    /**
     * NewsRepositoryMapper is bound with singleOf, so this repository shares one mapper instance
     * with every other consumer of that type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NewsRepository =
        NewsRepositoryImpl(
            newsApiClient = scope.get<NewsApiClient>(),
            mapper = scope.get<NewsRepositoryMapper>(),
            configRepository = scope.get<ConfigRepository>(),
        )
}
