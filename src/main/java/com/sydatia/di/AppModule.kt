/*
 * Registers the app's shared dependencies in a Koin module. Most are singles, created lazily on
 * first request and then reused, while factories build a new instance on each injection.
 * Constructor arguments written as get() are resolved by parameter type from the graph, so each
 * such type must be registered in some loaded module.
 */
package com.sydatia.di

import coil.ImageLoader
import coil.decode.SvgDecoder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.sydatia.commons.io.FileManager
import com.sydatia.commons.media.JWPlayerListener
import com.sydatia.commons.media.SydatiaJWPlayer
import com.sydatia.commons.media.SydatiaPlayer
import com.sydatia.shared.domain.analytics.handlers.AppAnalyticsHandler
import com.sydatia.shared.domain.analytics.model.AppAnalyticsTrigger
import com.sydatia.ui.gamedetail.GameDetailTabUiMapper
import com.sydatia.ui.main.InterstitialAdProvider
import com.sydatia.ui.main.InterstitialAdProviderImpl
import com.sydatia.ui.media.tabhost.navigation.MediaTabUiMapper
import com.sydatia.ui.permissions.LocationPermissions
import com.sydatia.ui.roster.detail.PersonnelDetailTabMapper
import com.sydatia.ui.team.navigation.TeamTabUiMapper
import com.sydatia.util.AirshipHandler
import com.sydatia.util.AirshipHandlerImpl
import com.sydatia.util.ExternalContentLauncher
import com.sydatia.util.FeatureServiceProvider
import com.sydatia.util.FirebaseAnalyticsHandler
import com.sydatia.util.NetworkConnectivityUtil
import com.sydatia.util.PackageUtils
import com.sydatia.util.PlayerAnalyticsListener
import com.sydatia.util.ScrollToTopHandler
import com.urbanairship.UAirship
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    single { FeatureServiceProvider() }
    single { PackageUtils(androidApplication()) }
    single {
        SydatiaPlayer(
            androidApplication()
        )
    }
    // A factory, so every injection gets a new PlayerAnalyticsListener. The single SydatiaJWPlayer
    // keeps the one it received when it was created.
    factory<JWPlayerListener> { PlayerAnalyticsListener() }
    single {
        SydatiaJWPlayer(
            get()
        )
    }
    // A factory, so each injection gets its own ExternalContentLauncher, with its argument
    // resolved by type at that moment.
    factory {
        ExternalContentLauncher(
            get()
        )
    }
    single { MediaTabUiMapper() }
    single { GameDetailTabUiMapper() }
    single { TeamTabUiMapper() }
    single { PersonnelDetailTabMapper() }
    single { NetworkConnectivityUtil(androidApplication(), get()) }
    factory<InterstitialAdProvider> { InterstitialAdProviderImpl() }
    single { ScrollToTopHandler() }
    single { FileManager(androidApplication()) }
    // Singles are created lazily, so UAirship.shared() runs only when a consumer first asks for
    // it, not when the module loads.
    single { UAirship.shared() }
    single<AirshipHandler> { AirshipHandlerImpl(get()) }
    single { Firebase.analytics }
    single { Firebase.crashlytics }
    // Each injection reads the events property of whatever AppAnalyticsHandler the graph resolves.
    // This module registers none, so another loaded module must, or resolution fails.
    factory<Flow<AppAnalyticsTrigger>> { get<AppAnalyticsHandler>().events }
    single { FirebaseAnalyticsHandler(get(), get()) }
    // Adding SvgDecoder.Factory lets this shared Coil loader decode SVG images as well as the
    // formats it handles by default.
    single {
        ImageLoader
            .Builder(androidContext())
            .components {
                add(SvgDecoder.Factory())
            }.build()
    }
    single<LocationPermissions> { LocationPermissions() }
}
