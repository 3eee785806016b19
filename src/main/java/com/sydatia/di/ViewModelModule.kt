/*
 * Registers the app's screen view models with a Koin module so the container can build them on
 * demand. The value is only a list of definitions: nothing is constructed until a consumer asks
 * the container for one of these types, and the module must be loaded at Koin startup for any
 * lookup to succeed. Each entry is a factory, so every request creates a new instance.
 */
package com.sydatia.di

import com.sydatia.ui.accountsettings.AccountSettingsViewModel
import com.sydatia.ui.accountsettings.notifications.SportNotificationViewModel
import com.sydatia.ui.auth.AllAccessLoginViewModel
import com.sydatia.ui.auth.CreateAccountViewModel
import com.sydatia.ui.auth.SignInViewModel
import com.sydatia.ui.auth.SignupViewModel
import com.sydatia.ui.favoriteteams.FavoriteTeamsViewModel
import com.sydatia.ui.gallery.GalleryViewModel
import com.sydatia.ui.gamedetail.GameDetailViewModel
import com.sydatia.ui.gamefiles.GameFilesViewModel
import com.sydatia.ui.home.HomeViewModel
import com.sydatia.ui.main.MainViewModel
import com.sydatia.ui.media.category.MediaCategoryViewModel
import com.sydatia.ui.media.filter.SportsFilterViewModel
import com.sydatia.ui.media.filter.media.MediaTypeFilterViewModel
import com.sydatia.ui.media.player.MediaPlayerViewModel
import com.sydatia.ui.media.tabhost.MediaTabHostViewModel
import com.sydatia.ui.more.MoreViewModel
import com.sydatia.ui.news.NewsLinksViewModel
import com.sydatia.ui.news.NewsViewModel
import com.sydatia.ui.notifications.NotificationSelectionViewModel
import com.sydatia.ui.selsatro.SelsatroViewModel
import com.sydatia.ui.roster.detail.PersonnelDetailViewModel
import com.sydatia.ui.roster.filter.RosterFilterViewModel
import com.sydatia.ui.roster.picker.SeasonPickerViewModel
import com.sydatia.ui.roster.search.RosterSearchViewModel
import com.sydatia.ui.roster.social.PlayerSocialMediaViewModel
import com.sydatia.ui.roster.sort.RosterSortViewModel
import com.sydatia.ui.schedule.ScheduleViewModel
import com.sydatia.ui.schedule.calendar.CalendarViewModel
import com.sydatia.ui.schedule.filter.ScheduleFilterViewModel
import com.sydatia.ui.segmentselection.SegmentSelectionViewModel
import com.sydatia.ui.splash.SplashViewModel
import com.sydatia.ui.sportselection.SportSelectionViewModel
import com.sydatia.ui.team.TeamViewModel
import com.sydatia.ui.team.sportlinks.SportLinksViewModel
import com.sydatia.ui.ticketmaster.attraction.TicketMasterAttractionsViewModel
import com.sydatia.ui.ticketmaster.event.TicketMasterEventViewModel
import com.sydatia.ui.webview.WebViewViewModel

import org.koin.dsl.module

/**
 * Kept as a top-level val so the same module object is used wherever startup lists it. Lookups are
 * by the declared class, and each view model type appears here exactly once.
 */
val viewModelModule = module {

    // Every constructor here except WebViewViewModel's takes no arguments; that one pulls its
    // dependency from the container. Adding a constructor parameter means supplying it here, for example with get(),
    // or this module stops compiling.
    factory { SplashViewModel() }

    // Because these are factories rather than singles, state held in one HomeViewModel instance is
    // not seen by another caller that resolves the type separately.
    factory {
        HomeViewModel()
    }

    factory {
        MainViewModel()
    }

    // The auth-package view models (SignIn, Signup, CreateAccount and AllAccessLogin) are spread
    // through the list. Definition order does not affect lookup, so new entries can go anywhere
    // inside the block.
    factory {
        SignInViewModel()
    }

    factory {
        MediaPlayerViewModel()
    }

    factory {
        SportsFilterViewModel()
    }

    factory {
        MediaCategoryViewModel()
    }

    factory {
        SignupViewModel()
    }

    factory {
        CreateAccountViewModel()
    }

    factory {
        SportSelectionViewModel()
    }

    factory {
        NotificationSelectionViewModel()
    }

    factory {
        SegmentSelectionViewModel()
    }

    factory {
        MoreViewModel()
    }

    factory {
        MediaTabHostViewModel()
    }

    factory {
        MediaTypeFilterViewModel()
    }

    // The schedule, schedule filter and calendar view models each get independent instances, so a
    // choice made in one reaches another only through arguments or a shared dependency, not
    // through a shared view model.
    factory {
        ScheduleViewModel()
    }

    factory {
        ScheduleFilterViewModel()
    }

    factory {
        CalendarViewModel()
    }

    factory {
        GameDetailViewModel()
    }

    factory {
        GameFilesViewModel()
    }

    factory {
        TeamViewModel()
    }

    factory {
        GalleryViewModel()
    }

    factory {
        RosterSearchViewModel()
    }

    factory {
        RosterSortViewModel()
    }

    factory {
        RosterFilterViewModel()
    }

    factory {
        AccountSettingsViewModel()
    }

    factory {
        PersonnelDetailViewModel()
    }

    factory {
        SeasonPickerViewModel()
    }

    factory {
        NewsViewModel()
    }

    factory {
        PlayerSocialMediaViewModel()
    }

    factory {
        FavoriteTeamsViewModel()
    }

    factory {
        NewsLinksViewModel()
    }

    factory {
        SportLinksViewModel()
    }

    factory {
        SportNotificationViewModel()
    }

    // get() infers the required type from WebViewViewModel's constructor. If no loaded module
    // defines that type, resolution fails when this factory runs, not when the module is declared.
    factory {
        WebViewViewModel(get())
    }

    factory {
        TicketMasterAttractionsViewModel()
    }

    factory {
        TicketMasterEventViewModel()
    }

    factory {
        SelsatroViewModel()
    }

    // This is the last entry. A definition added after it must stay inside these braces to be part
    // of viewModelModule.
    factory {
        AllAccessLoginViewModel()
    }
}
