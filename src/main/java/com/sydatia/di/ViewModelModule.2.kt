/*
 * Collects the screens' ViewModel factories into one Koin module through the viewModel DSL, so a
 * screen can request its ViewModel by type. Each definition receives the requesting scope and
 * whatever parameters the caller supplied. Some factories demand specific parameters and others
 * ignore them. The helper after the module copies a parameter holder's values, in their order,
 * into a fresh holder.
 */
package com.sydatia.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * This module must be loaded into Koin before any of these ViewModels can be requested.
 */
val viewModelModule: Module = module {
    viewModel(definition = SplashViewModelFactory)

    // Callers must pass a NavParent here, as with the next two registrations; segment selection
    // also needs a Boolean edit flag.
    viewModel(definition = SportSelectionViewModelFactory)

    viewModel(definition = NotificationSelectionViewModelFactory)

    viewModel(definition = SegmentSelectionViewModelFactory)

    viewModel(definition = MoreViewModelFactory)

    viewModel(definition = MediaTabHostViewModelFactory)

    // This ViewModel can only be requested with MediaTypePickerArgs as the first parameter.
    viewModel(definition = MediaTypeFilterViewModelFactory)

    viewModel(definition = ScheduleViewModelFactory)

    viewModel(definition = ScheduleFilterViewModelFactory)

    // Resolving this one also needs the Android application set in the Koin context, for the
    // DownloadManager lookup.
    viewModel(definition = CalendarViewModelFactory)

    viewModel(definition = SportsFilterViewModelFactory)

    viewModel(definition = MediaCategoryViewModelFactory)

    viewModel(definition = SignupViewModelFactory)

    viewModel(definition = CreateAccountViewModelFactory)

    viewModel(definition = HomeViewModelDefinition)

    viewModel(definition = MainViewModelDefinition)

    viewModel(definition = SignInViewModelDefinition)

    viewModel(definition = MediaPlayerViewModelDefinition)

    viewModel(definition = GameDetailViewModelDefinition)

    viewModel(definition = GameFilesViewModelDefinition)

    viewModel(definition = TeamViewModelDefinition)

    viewModel(definition = GalleryViewModelDefinition)

    viewModel(definition = RosterSearchViewModelDefinition)

    viewModel(definition = RosterSortViewModelDefinition)

    viewModel(definition = RosterFilterViewModelDefinition)

    viewModel(definition = AccountSettingsViewModelDefinition)

    viewModel(definition = PersonnelDetailViewModelDefinition)

    viewModel(definition = SeasonPickerViewModelDefinition)

    viewModel(definition = NewsViewModelDefinition)

    viewModel(definition = PlayerSocialMediaViewModelDefinition)

    viewModel(definition = FavoriteTeamsViewModelDefinition)

    viewModel(definition = NewsLinksViewModelDefinition)

    viewModel(definition = SportLinksViewModelDefinition)

    viewModel(definition = SportNotificationViewModelDefinition)

    viewModel(definition = WebViewViewModelDefinition)

    viewModel(definition = TicketMasterAttractionsViewModelDefinition)

    viewModel(definition = TicketMasterEventViewModelDefinition)

    viewModel(definition = SelsatroViewModelDefinition)

    viewModel(definition = AllAccessLoginViewModelDefinition)
}

// Re-wraps the values of an existing holder into a new ParametersHolder.
fun spreadArgs(holder: ParametersHolder): ParametersHolder = parametersOf(*holder.values.toTypedArray())
