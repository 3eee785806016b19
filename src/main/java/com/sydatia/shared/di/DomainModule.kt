/*
 * Wires the domain layer into Koin: repository interfaces get single definitions, and mappers, the
 * ad targeting provider, the paging helper and the analytics manager get factory definitions. Each
 * binding passes construction to a definition value, so this module only fixes the bound type, the
 * qualifier and the lifetime. Koin resolves lazily, so the order of declarations here doesn't
 * limit which definition may depend on another. A single is built on its first get and then reused
 * for the life of the Koin application.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.handlers.AppAnalyticsHandler
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.AuthRepositoryMapper
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.ConfigRepositoryMapper
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.domain.contentstream.ContentStreamRepositoryMapper
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.gallery.GalleryRepository
import com.sydatia.shared.domain.gallery.GalleryRepositoryMapper
import com.sydatia.shared.domain.history.HistoryRepository
import com.sydatia.shared.domain.history.HistoryRepositoryMapper
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.MediaRepositoryMapper
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.news.NewsRepositoryMapper
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.RosterRepositoryMapper
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.ScheduleRepositoryMapper
import com.sydatia.shared.domain.sports.SegmentRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.domain.sports.SportRepositoryMapper
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepositoryMapper
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module that provides domain layer dependencies.
 *
 * This module contains the repository, mapper and analytics definitions of the domain layer.
 */
val domainModule =
    module {
        // Repositories
        single<AuthRepository>(definition = AuthRepositoryDefinition)
        // Each single here is created on its first resolution, and that same instance is returned
        // afterwards, so any state a repository holds is shared by every consumer.
        single<ContentStreamRepository>(definition = ContentStreamRepositoryDefinition)
        single<ConfigRepository>(definition = ConfigRepositoryDefinition)
        single<MediaRepository>(definition = MediaRepositoryDefinition)
        single<ScheduleRepository>(definition = ScheduleRepositoryDefinition)
        single<SportRepository>(definition = SportRepositoryDefinition)
        // The definition values for segment, history and gallery carry Factory in their names, but
        // passing them to single still yields one shared instance, because the lifetime comes from
        // single and not from the value.
        single<SegmentRepository>(definition = SegmentRepositoryFactory)
        single<HistoryRepository>(definition = HistoryRepositoryFactory)
        single<GalleryRepository>(definition = GalleryRepositoryFactory)
        single<RosterRepository>(definition = RosterRepositoryDefinition)
        single<NewsRepository>(definition = NewsRepositoryDefinition)
        single<TicketMasterRepository>(definition = TicketMasterRepositoryDefinition)
        // Only the type argument is bound, so consumers must ask for FanMakerRepository itself;
        // the concrete class the definition returns can't be resolved under its own type.
        single<FanMakerRepository>(definition = FanMakerRepositoryDefinition)

        // Mappers - factories
        factory<AuthRepositoryMapper>(definition = AuthRepositoryMapperDefinition)
        // Unlike the repositories, every get of a mapper runs its definition again and returns a
        // new instance, so nothing built inside one mapper is shared across resolutions.
        factory<ContentStreamRepositoryMapper>(definition = ContentStreamRepositoryMapperDefinition)
        factory<ConfigRepositoryMapper>(definition = ConfigRepositoryMapperDefinition)
        factory<SportRepositoryMapper>(definition = SportRepositoryMapperDefinition)
        factory<MediaRepositoryMapper>(definition = MediaRepositoryMapperDefinition)
        factory<ScheduleRepositoryMapper>(definition = ScheduleRepositoryMapperDefinition)
        factory<HistoryRepositoryMapper>(definition = HistoryRepositoryMapperDefinition)
        factory<GalleryRepositoryMapper>(definition = GalleryRepositoryMapperDefinition)
        factory<RosterRepositoryMapper>(definition = RosterRepositoryMapperDefinition)
        factory<NewsRepositoryMapper>(definition = NewsRepositoryMapperDefinition)
        // Mappers carry no qualifier, so each one is found by its interface type alone, and only
        // one factory per type can be bound here.
        factory<TicketMasterRepositoryMapper>(definition = TicketMasterRepositoryMapperDefinition)

        // Ad Targeting Provider
        factory<AdTargetingProvider>(definition = AdTargetingProviderDefinition)

        // Paging Repository Helper
        factory<PagingRepositoryHelper>(definition = PagingRepositoryHelperDefinition)

        // Analytics - AnalyticsHandler registered as factory, under its own name so that the binding of
        // AppAnalyticsHandler below doesn't take its place in the handlers that getAll gathers
        factory<AnalyticsHandler>(named("AdAnalyticsHandler"), definition = AdAnalyticsHandlerDefinition)

        // AppAnalyticsHandler registered as single with AnalyticsHandler binding
        single(definition = AppAnalyticsHandlerDefinition) bind AnalyticsHandler::class

        // AnalyticsManager
        factory<AnalyticsManager>(definition = AnalyticsManagerDefinition)
    }
