package com.sydatia.shared.di

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionUiMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Every entry is a factory, so each injection builds a new store or mapper and none share state.
 * Each get() is resolved by parameter type when the store is created, and fails then if no
 * definition is registered.
 */
val tvPresentationModule: Module = module {
    // Stores (Factory - new instance per call)
    factory(definition = TvMainStoreDefinition)
    factory(definition = TvHomeStoreDefinition)
    factory(definition = TvMonthSelectionStoreDefinition)
    factory(definition = TvMediaPlayerStoreDefinition)
    factory(definition = TvSportsFilterStoreDefinition)

    // UI Mappers
    factory(definition = TvMediaListUiMapperDefinition)
    factory(definition = TvScheduleUiMapperDefinition)
    factory(definition = TvSportSelectionUiMapperDefinition)
    factoryOf(::SegmentSelectionUiMapper)

    // TV-specific stores
    factory(definition = TvMediaSearchStoreDefinition)
    factory(definition = TvSeriesStoreDefinition)
}
