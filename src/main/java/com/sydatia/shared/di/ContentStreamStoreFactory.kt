/*
 * Builds the content stream store for Koin by resolving its five collaborators by type from the
 * calling scope. Each one is passed by parameter name, so the mapping does not depend on the
 * constructor's parameter order.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.presentation.content.ContentStreamContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentStreamStoreFactory : (Scope, ParametersHolder) -> ContentStreamContract.Store {
    /**
     * If any of the five types has no definition reachable from the scope, Koin throws at that
     * lookup and no store is created.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ContentStreamContract.Store = ContentStreamContract.Store(
        contentRepository = scope.get<ContentStreamRepository>(),
        configRepository = scope.get<ConfigRepository>(),
        analyticsManager = scope.get<AnalyticsManager>(),
        eventBus = scope.get<EventBus>(),
        errorHandler = scope.get<ErrorHandler>()
    )
}
