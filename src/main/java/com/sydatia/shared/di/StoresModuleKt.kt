package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.MediaListUiMapper
import com.sydatia.shared.presentation.medialist.tv.TvMediaSearchContract
import com.sydatia.shared.presentation.medialist.tv.TvMediaSearchStore
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionUiMapper
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.tv.MonthSelectionContract
import com.sydatia.shared.presentation.schedule.tv.MonthSelectionStore
import com.sydatia.shared.presentation.sports.SportsFilterContract
import com.sydatia.shared.presentation.sports.SportsFilterStore
import com.sydatia.shared.presentation.tv.main.TvHomeContract
import com.sydatia.shared.presentation.tv.main.TvHomeStore
import com.sydatia.shared.presentation.tv.main.TvMainContract
import com.sydatia.shared.presentation.tv.main.TvMainStore
import com.sydatia.shared.presentation.tv.series.TvSeriesContract
import com.sydatia.shared.presentation.tv.series.TvSeriesStore
import org.koin.core.module.Module

/**
 * A Module extension lambda rather than a Module, so it only registers its definitions when
 * applied inside a module { } builder. Every entry is a factory, so each injection builds a new
 * store or mapper and none share state. Each get() is resolved by parameter type when the store is
 * created, and fails then if no definition is registered.
 */
val tvPresentationModule: Module.() -> Unit = {
    // Stores (Factory - new instance per call)
    factory<TvMainContract.Store> { TvMainStore(get(), get(), get(), get()) }
    factory<TvHomeContract.Store> { TvHomeStore(get(), get()) }
    factory<MonthSelectionContract.Store> { MonthSelectionStore(get()) }
    factory<MediaPlayerContract.Store> { com.sydatia.shared.presentation.mediaplayer.MediaPlayerStore(get()) }
    factory<SportsFilterContract.Store> { SportsFilterStore(get()) }

    // UI Mappers
    factory { MediaListUiMapper() }
    factory { ScheduleUiMapper() }
    factory { SportSelectionUiMapper() }
    factory { SegmentSelectionUiMapper() }

    // TV-specific stores
    factory<TvMediaSearchContract.Store> { TvMediaSearchStore(get()) }
    factory<TvSeriesContract.Store> { TvSeriesStore(get(), get()) }
}
