/*
 * Starts the shared Koin container and adds Apple-specific steps. The core initKoin applies the
 * caller's declaration, loads the shared modules, then installs the AuthInterceptor resolved from
 * the container. The iOS and tvOS entry points each add their own presentation module and then
 * clear keychain-backed settings.
 */
package com.sydatia.shared.di

import com.russhwolf.settings.Settings
import com.sydatia.shared.data.api.AuthInterceptor
import com.sydatia.shared.platformModule
import com.sydatia.shared.utils.clearKeychainOnInstall
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.KoinAppDeclaration

// Core initialization - called by platform-specific initKoin()
fun initKoin(
    appDeclaration: KoinAppDeclaration = {}
): KoinApplication = startKoin {
    // The caller's modules load before the shared ones.
    appDeclaration()
    modules(
        appModule,
        apiModule(),
        domainModule,
        persistenceModule,
        platformModule(),
        useCaseModule
    )

    // Install auth interceptor after Koin starts
    installAuthInterceptor(koin)
}

fun installAuthInterceptor(koin: Koin) {
    // Throws if no loaded module defines AuthInterceptor.
    val interceptor = koin.get<AuthInterceptor>()
    interceptor.install()
}

// iOS - uses mobile presentation
fun initKoin(): KoinApplication = initKoin(
    appDeclaration = {
        modules(mobilePresentationModule)
    }
).also {
    // Runs only after startup, so both named Settings can be resolved.
    clearAppleKeyChainSettings(it.koin)
}

// tvOS - uses TV presentation
fun initKoinTv(): KoinApplication = initKoin(
    appDeclaration = {
        modules(tvPresentationModule)
    }
).also {
    clearAppleKeyChainSettings(it.koin)
}

fun clearAppleKeyChainSettings(koin: Koin) {
    // Two separate Settings instances are looked up by qualifier.
    val settings = koin.get<Settings>(named("settings"))
    clearKeychainOnInstall(
        settings,
        koin.get<Settings>(named("secure_settings"))
    )
}
