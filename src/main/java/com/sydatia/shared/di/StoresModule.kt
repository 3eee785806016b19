package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.MediaListUiMapper
import com.sydatia.shared.presentation.mediatab.MediaTabMapper
import com.sydatia.shared.presentation.more.MoreUiMapper
import com.sydatia.shared.presentation.onboarding.notifications.NotificationUiMapper
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionUiMapper
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin definitions for the mobile presentation layer. Each store is built
 * by its factory object; factory parameters (parent navigator, screen args)
 * are passed by the caller at injection time.
 */
val mobilePresentationModule: Module = module {
    // factory builds a new store on every injection, so no two screens share one. Koin calls each
    // object below as a function of the scope and the caller's parameters.
    factory(definition = SplashStoreFactory)
    factory(definition = SportSelectionStoreFactory)
    factory(definition = SegmentSelectionStoreFactory)
    factory(definition = NotificationStoreFactory)
    factory(definition = MoreStoreFactory)
    factory(definition = MediaListStoreFactory)
    factory(definition = MediaTabHostStoreFactory)
    factory(definition = SportsFilterStoreFactory)

    // factoryOf fills every constructor argument with get(), so each mapper's own dependencies
    // must be defined in a loaded module.
    factoryOf(::SportSelectionUiMapper)
    factoryOf(::SegmentSelectionUiMapper)
    factoryOf(::NotificationUiMapper)
    factoryOf(::MoreUiMapper)
    factoryOf(::MediaListUiMapper)
    factoryOf(::MediaTabMapper)
}

val tvPresentationModule: Module = module {
}
