/*
 * Registers the presentation stores, UI mappers and providers with Koin as factory definitions, so
 * each injection builds a new instance whose dependencies are resolved from the requesting scope.
 */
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
    // Each store factory object is a function of type (Scope, ParametersHolder) -> Store. Kotlin
    // accepts that where Koin expects a Scope.(ParametersHolder) -> T definition, so the object is
    // passed as the definition directly, and Koin infers the registered type from its return type.
    factory(definition = SplashStoreFactory)
    factory(definition = SportSelectionStoreFactory)
    factory(definition = SegmentSelectionStoreFactory)
    factory(definition = NotificationStoreFactory)
    factory(definition = MoreStoreFactory)
    factory(definition = MediaListStoreFactory)
    factory(definition = MediaTabHostStoreFactory)
    factory(definition = SportsFilterStoreFactory)
    // Definitions are only resolved when something is injected. The order of entries therefore
    // doesn't matter: a store can be listed before the mappers or repositories it looks up.
    factory(definition = MainStoreFactory)
    factory(definition = HomeStoreFactory)
    factory(definition = ContentStreamStoreFactory)
    factory(definition = SignInStoreFactory)
    factory(definition = SignupStoreFactory)
    factory(definition = CreateAccountStoreFactory)
    factory(definition = AllAccessLoginStoreFactory)
    factory(definition = AccountSettingsStoreFactory)
    factory(definition = SportNotificationStoreFactory)
    factory(definition = FavoriteTeamsStoreFactory)
    factory(definition = GalleryStoreFactory)
    factory(definition = GameDetailStoreFactory)
    factory(definition = GameFilesStoreFactory)
    factory(definition = NewsStoreFactory)
    factory(definition = NewsLinksStoreFactory)
    factory(definition = TeamStoreFactory)
    factory(definition = TeamScheduleStoreFactory)
    factory(definition = RosterStoreFactory)
    factory(definition = RosterFilterStoreFactory)
    factory(definition = RosterSortStoreFactory)
    factory(definition = RosterSearchStoreFactory)
    factory(definition = PersonnelDetailStoreFactory)
    factory(definition = PlayerSocialStoreFactory)
    factory(definition = SeasonPickerStoreFactory)
    factory(definition = SportLinksStoreFactory)
    factory(definition = ScheduleStoreFactory)
    factory(definition = ScheduleFilterStoreFactory)
    factory(definition = CalendarStoreFactory)
    factory(definition = MediaTypePickerStoreFactory)
    factory(definition = SelsatroOptionsStoreFactory)
    factory(definition = TicketMasterAttractionStoreFactory)
    factory(definition = TicketMasterEventStoreFactory)
    // These two entries use objects named Definition instead of StoreFactory, but they are
    // registered exactly like the store factories above.
    factory(definition = MobileMediaPlayerStoreDefinition)
    factory(definition = MobileWebViewStoreDefinition)

    // factoryOf registers each mapper through its constructor reference. Koin fills every
    // constructor argument with get() from the scope, so each argument type needs its own
    // definition somewhere.
    factoryOf(::SportSelectionUiMapper)
    factoryOf(::SegmentSelectionUiMapper)
    factoryOf(::NotificationUiMapper)
    factoryOf(::MoreUiMapper)
    factoryOf(::MediaListUiMapper)
    factoryOf(::MediaTabMapper)
    // The remaining mappers and providers are registered through factory objects, like the stores.
    // Any construction logic lives in those objects rather than in a constructor reference.
    factory(definition = AccountSettingsUiMapperFactory)
    factory(definition = FavoriteTeamsUiMapperFactory)
    factory(definition = GalleryUiMapperFactory)
    factory(definition = GameDetailUiMapperFactory)
    factory(definition = NewsUiMapperFactory)
    factory(definition = PersonnelDetailUiMapperFactory)
    factory(definition = PlayerSocialUiMapperFactory)
    factory(definition = RosterUiMapperFactory)
    factory(definition = RosterSearchUiMapperFactory)
    factory(definition = SeasonPickerUiMapperFactory)
    factory(definition = SportNotificationUiMapperFactory)
    factory(definition = ScheduleUiMapperFactory)
    factory(definition = TextAdMapperFactory)
    factory(definition = RosterFilterProviderFactory)
    factory(definition = TeamTabsProviderFactory)
}
