/*
 * Assembles the main store for Koin from fourteen collaborators, each resolved by type from the
 * scope that invokes the factory. These are repositories, auth and settings DAOs, connectivity,
 * string resolving, analytics, ad targeting, the event bus, error handling and deep-link routing.
 * Building the store therefore requires every one of those definitions to be reachable from that
 * scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.NetworkConnectivityManager
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.main.MainContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainStoreFactory : (Scope, ParametersHolder) -> MainContract.Store {
    /**
     * Kotlin evaluates named arguments in the order they are written, so lookups run top to
     * bottom. If one definition is missing, Koin throws at that lookup and the lookups after it
     * never run. Named arguments keep each dependency matched to its parameter regardless of the
     * constructor's parameter order.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MainContract.Store = MainContract.Store(
        configRepository = scope.get<ConfigRepository>(),
        errorHandler = scope.get<ErrorHandler>(),
        networkConnectivityManager = scope.get<NetworkConnectivityManager>(),
        stringResolver = scope.get<StringResolver>(),
        eventBus = scope.get<EventBus>(),
        mediaRepository = scope.get<MediaRepository>(),
        adTargetingProvider = scope.get<AdTargetingProvider>(),
        authDao = scope.get<AuthDao>(),
        authRepository = scope.get<AuthRepository>(),
        analyticsManager = scope.get<AnalyticsManager>(),
        deepLinkRouter = scope.get<DeepLinkRouter>(),
        settingsDao = scope.get<SettingsDao>(),
        ticketMasterRepository = scope.get<TicketMasterRepository>(),
        newsRepository = scope.get<NewsRepository>()
    )
}
