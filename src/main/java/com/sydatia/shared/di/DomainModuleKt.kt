/*
 * Declares the Koin module for the domain layer, which holds the repositories and their mappers.
 * Every repository is a singleton, built either by a definition object or by a constructor
 * reference with singleOf that is bound to its interface. Six mappers are factories and four are
 * shared singletons.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.aichat.AiChatRepository
import com.sydatia.shared.domain.aichat.AiChatRepositoryImpl
import com.sydatia.shared.domain.aichat.AiChatRepositoryMapper
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.domain.base.SharedPagingRepositoryHelper
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.ConfigRepositoryImpl
import com.sydatia.shared.domain.featureflags.FeatureFlagsRepository
import com.sydatia.shared.domain.featureflags.FeatureFlagsRepositoryImpl
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.MediaRepositoryImpl
import com.sydatia.shared.domain.news.NewsRepositoryMapper
import com.sydatia.shared.domain.roster.RosterRepositoryMapper
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.ScheduleRepositoryImpl
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.domain.sports.SportRepositoryImpl
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepositoryMapper

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val domainModule: Module =
        module {
            // Registered only under the interface type, so callers must request
            // PagingRepositoryHelper rather than SharedPagingRepositoryHelper.
            single<PagingRepositoryHelper> { SharedPagingRepositoryHelper() }
            singleOf(::RosterRepositoryMapper)
            // Factory mappers are rebuilt on each get, so each repository that resolves one holds
            // its own instance. The singleOf mappers are shared.
            factory(definition = AuthRepositoryMapperDefinition)
            factory(definition = MediaRepositoryMapperDefinition)
            factory(definition = ContentStreamRepositoryMapperDefinition)
            factory(definition = SportRepositoryMapperDefinition)
            factory(definition = ConfigRepositoryMapperDefinition)
            factory(definition = ScheduleRepositoryMapperDefinition)
            singleOf(::NewsRepositoryMapper)
            singleOf(::TicketMasterRepositoryMapper)
            singleOf(::AiChatRepositoryMapper)
            // Koin resolves singles lazily when they are first requested, so the order of
            // declaration does not matter. This definition can therefore depend on
            // ConfigRepository, which is declared further down.
            single(definition = RosterRepositoryDefinition)
            // singleOf registers the concrete class, and bind adds the interface so that requests
            // for ScheduleRepository reach the same singleton.
            singleOf(::ScheduleRepositoryImpl) bind ScheduleRepository::class
            single(definition = TicketMasterRepositoryDefinition)
            single(definition = AuthRepositoryDefinition)
            singleOf(::MediaRepositoryImpl) bind MediaRepository::class
            single(definition = ContentStreamRepositoryDefinition)
            singleOf(::SportRepositoryImpl) bind SportRepository::class
            singleOf(::ConfigRepositoryImpl) bind ConfigRepository::class
            single(definition = NewsRepositoryDefinition)
            singleOf(::FeatureFlagsRepositoryImpl) bind FeatureFlagsRepository::class
            singleOf(::AiChatRepositoryImpl) bind AiChatRepository::class
            single(definition = FanMakerRepositoryDefinition)
        }
