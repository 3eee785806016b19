/*
 * Assembles a NewsContract.Store from seven dependencies resolved from the Koin scope and one
 * String passed as a call parameter. That String becomes the store's storyId.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.presentation.common.TextAdMapper
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.shared.presentation.news.NewsUiMapper

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Reads the `String` value from the Koin parameters via `args.getOrNull(String::class)`.
 * Throws a `DefinitionParameterException` if the value isn't supplied.
 */
object NewsStoreFactory : (Scope, ParametersHolder) -> NewsContract.Store {
    override fun invoke(scope: Scope, args: ParametersHolder): NewsContract.Store {
        // Dependencies are resolved one by one into locals before the constructor runs. Each
        // lookup throws if the scope has no definition of that type.
        val errorHandler = scope.get<ErrorHandler>()
        val repository = scope.get<NewsRepository>()
        val configRepository = scope.get<ConfigRepository>()
        val uiMapper = scope.get<NewsUiMapper>()
        // Order shapes failure here: a missing String throws after the four lookups above and
        // before the three below, so those three are never resolved.
        val configId = args.getOrNull<String>()
            ?: throw DefinitionParameterException(
                "No value found for type '${String::class.getFullName()}'",
            )
        val textAdMapper = scope.get<TextAdMapper>()
        val analyticsManager = scope.get<AnalyticsManager>()
        val fanMakerRepository = scope.get<FanMakerRepository>()
        // Locals map to renamed arguments: repository becomes newsRepository, uiMapper becomes
        // newsUiMapper and configId becomes storyId.
        return NewsContract.Store(
            storyId = configId,
            errorHandler = errorHandler,
            newsRepository = repository,
            configRepository = configRepository,
            newsUiMapper = uiMapper,
            textAdMapper = textAdMapper,
            analyticsManager = analyticsManager,
            fanMakerRepository = fanMakerRepository,
        )
    }
}
