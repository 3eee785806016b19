/*
 * Builds the Koin dependency graph for networking: one shared Json configuration, one HttpClient
 * built from an injected engine plus that Json, and one singleton per API client interface. Each
 * single is created on first request, and its get() calls pull whatever is already bound, so every
 * client receives the same HttpClient instance. Resolving HttpClient needs an HttpClientEngine
 * binding somewhere in the Koin graph; without one, the first request for any client fails.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.allaccess.AllAccessApiClient
import com.sydatia.shared.data.api.allaccess.AllAccessApiClientImpl
import com.sydatia.shared.data.api.auth.AuthApiClient
import com.sydatia.shared.data.api.auth.AuthApiClientImpl
import com.sydatia.shared.data.api.config.ConfigApiClient
import com.sydatia.shared.data.api.config.ConfigApiClientImpl
import com.sydatia.shared.data.api.contentstream.ContentStreamApiClient
import com.sydatia.shared.data.api.contentstream.ContentStreamApiClientImpl
import com.sydatia.shared.data.api.contentstream.FanMakerClient
import com.sydatia.shared.data.api.contentstream.FanMakerClientImpl
import com.sydatia.shared.data.api.gallery.GalleryApiClient
import com.sydatia.shared.data.api.gallery.GalleryApiClientImpl
import com.sydatia.shared.data.api.history.HistoryApiClient
import com.sydatia.shared.data.api.history.OpponentHistoryApiClientImpl
import com.sydatia.shared.data.api.news.NewsApiClient
import com.sydatia.shared.data.api.news.NewsApiClientImpl
import com.sydatia.shared.data.api.roster.RosterApiClient
import com.sydatia.shared.data.api.roster.RosterApiClientImpl
import com.sydatia.shared.data.api.schedule.ScheduleApiClient
import com.sydatia.shared.data.api.schedule.ScheduleApiClientImpl
import com.sydatia.shared.data.api.ticketmaster.TicketMasterClient
import com.sydatia.shared.data.api.ticketmaster.TicketMasterClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for API clients and HTTP configuration.
 *
 * Provides:
 * - Json and HttpClient (with content negotiation and logging on the injected engine)
 * - ConfigApiClient, AllAccessApiClient, NewsApiClient
 * - RosterApiClient, ScheduleApiClient, ContentStreamApiClient
 * - AuthApiClient, HistoryApiClient, GalleryApiClient
 * - TicketMasterClient, FanMakerClient
 */
fun apiModule(): Module = module {
    // JSON configuration
    single<Json> { provideJson() }

    // HTTP client built on the injected engine
    single<HttpClient> { provideHttpClient(get(), get()) }

    // API clients
    single<ConfigApiClient> { ConfigApiClientImpl(get(), get()) }
    // Koin matches each get() to a binding by the constructor parameter's type, so changing a
    // constructor's parameter types changes which bindings it receives.
    single<AllAccessApiClient> { AllAccessApiClientImpl(get(), get()) }
    single<NewsApiClient> { NewsApiClientImpl(get()) }
    single<RosterApiClient> { RosterApiClientImpl(get()) }
    single<ScheduleApiClient> { ScheduleApiClientImpl(get()) }
    single<ContentStreamApiClient> { ContentStreamApiClientImpl(get()) }
    single<AuthApiClient> { AuthApiClientImpl(get(), get()) }
    single<HistoryApiClient> { OpponentHistoryApiClientImpl(get()) }
    single<GalleryApiClient> { GalleryApiClientImpl(get()) }
    single<TicketMasterClient> { TicketMasterClientImpl(get()) }
    single<FanMakerClient> { FanMakerClientImpl(get()) }
}

fun provideJson(): Json = Json {
    // Response fields that the target classes do not declare are skipped rather than causing a
    // decoding exception.
    ignoreUnknownKeys = true
}

/**
 * Because the engine is a parameter, the same client setup runs on whatever engine the graph
 * binds, such as a mock engine in tests.
 */
fun provideHttpClient(engine: HttpClientEngine, json: Json): HttpClient = HttpClient(engine) {
    install(ContentNegotiation) {
        // This registers the shared Json for JSON bodies, so request and response bodies use the
        // same lenient decoding.
        json(json)
    }
    install(Logging) {
        // INFO records the request and response lines but not headers or bodies.
        level = LogLevel.INFO
    }
}
