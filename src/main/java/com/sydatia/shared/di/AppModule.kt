/*
 * Declares the Koin module that wires shared app services, where each get() is filled with a
 * registered definition of the matching type.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.AuthInterceptor
import com.sydatia.shared.utils.datetime.DateTimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module

val appModule = module {
    // SupervisorJob stops one failed child coroutine from cancelling the rest of this shared
    // scope, and the work runs on Dispatchers.Default.
    single { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    
    // Utilities
    factory { DateTimeUtils(get(), get()) }
    
    // Core utilities
    single<com.sydatia.shared.core.ErrorHandler> { com.sydatia.shared.core.ErrorHandlerImpl(get()) }
    single<com.sydatia.shared.core.EventBus> { com.sydatia.shared.core.EventBusImpl() }
    single<com.sydatia.shared.utils.datetime.DateTimeProvider> { com.sydatia.shared.utils.datetime.DateTimeProviderImpl() }
    single { com.sydatia.shared.utils.datetime.CalendarProvider(get()) }
    single { AuthInterceptor(get(), get(), get()) }
    single { com.sydatia.shared.core.NetworkConnectivityManager() }
    single { com.sydatia.shared.presentation.main.DeepLinkRouter(get()) }
}
