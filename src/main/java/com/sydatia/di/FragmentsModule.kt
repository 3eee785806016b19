/*
 * Registers the app's fragment classes with Koin so that a Koin-backed FragmentFactory can build
 * each of them by class. The module is a top-level value that the app's Koin setup has to load
 * before any of these definitions can be used. Each entry maps one class to a lambda that calls
 * its no-argument constructor, so building these fragments pulls in no other Koin definitions.
 */
package com.sydatia.di

import com.sydatia.commons.WipFragment
import com.sydatia.ui.accountsettings.AccountSettingsFragment
import com.sydatia.ui.accountsettings.notifications.SportNotificationFragment
import com.sydatia.ui.auth.AllAccessLoginFragment
import com.sydatia.ui.auth.CreateAccountFragment
import com.sydatia.ui.auth.SignInFragment
import com.sydatia.ui.auth.SignupFragment
import com.sydatia.ui.favoriteteams.FavoriteTeamsFragment
import com.sydatia.ui.gallery.GalleryFragment
import com.sydatia.ui.gamedetail.GameDetailFragment
import com.sydatia.ui.gamefiles.GameFilesFragment
import com.sydatia.ui.home.HomeFragment
import com.sydatia.ui.media.category.MediaCategoryFragment
import com.sydatia.ui.media.filter.SportsFilterDialogFragment
import com.sydatia.ui.media.filter.media.MediaTypeFilterDialogFragment
import com.sydatia.ui.media.player.MediaPlayerFragment
import com.sydatia.ui.media.tabhost.MediaTabHostFragment
import com.sydatia.ui.more.MoreFragment
import com.sydatia.ui.news.NewsFragment
import com.sydatia.ui.news.NewsLinksDialogFragment
import com.sydatia.ui.notifications.NotificationSelectionFragment
import com.sydatia.ui.selsatro.SelsatroFragment
import com.sydatia.ui.roster.detail.PersonnelDetailFragment
import com.sydatia.ui.roster.filter.RosterFilterFragment
import com.sydatia.ui.roster.picker.SeasonPickerFragment
import com.sydatia.ui.roster.search.RosterSearchFragment
import com.sydatia.ui.roster.social.PlayerSocialMediaFragment
import com.sydatia.ui.roster.sort.RosterSortFragment
import com.sydatia.ui.schedule.ScheduleFragment
import com.sydatia.ui.schedule.calendar.CalendarFragment
import com.sydatia.ui.schedule.filter.ScheduleFilterFragment
import com.sydatia.ui.segmentselection.SegmentSelectionFragment
import com.sydatia.ui.splash.SplashFragment
import com.sydatia.ui.team.TeamTabHostFragment
import com.sydatia.ui.team.sportlinks.SportLinksFragment
import com.sydatia.ui.sportselection.SportSelectionFragment
import com.sydatia.ui.ticketmaster.attraction.TicketMasterAttractionsFragment
import com.sydatia.ui.ticketmaster.event.TicketMasterEventFragment
import com.sydatia.ui.webview.WebViewFragment
import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.module

/**
 * Each fragment<T> names the same type that its lambda returns, so the type argument could be
 * inferred. The suppression stops the inspection from flagging every line below as redundant.
 */
@Suppress("RemoveExplicitTypeArguments")
val fragmentsModule = module {
    // Koin's fragment DSL registers a factory-style definition keyed by the class, so each request
    // builds a new instance instead of reusing an earlier one.
    fragment<HomeFragment> { HomeFragment() }
    // Dialog fragments go through the same factory as full screens. The lookup key is only the
    // class, whether the fragment is later shown as a dialog or added to a container.
    fragment<SportsFilterDialogFragment> { SportsFilterDialogFragment() }
    fragment<MediaPlayerFragment> { MediaPlayerFragment() }
    fragment<MediaCategoryFragment> { MediaCategoryFragment() }
    fragment<SignInFragment> { SignInFragment() }
    fragment<SplashFragment> { SplashFragment() }
    fragment<WipFragment> { WipFragment() }
    fragment<SportSelectionFragment> { SportSelectionFragment() }
    fragment<NotificationSelectionFragment> { NotificationSelectionFragment() }
    fragment<MoreFragment> { MoreFragment() }
    fragment<MediaTabHostFragment> { MediaTabHostFragment() }
    fragment<MediaTypeFilterDialogFragment> { MediaTypeFilterDialogFragment() }
    fragment<ScheduleFragment> { ScheduleFragment() }
    fragment<ScheduleFilterFragment> { ScheduleFilterFragment() }
    fragment<CalendarFragment> { CalendarFragment() }
    fragment<GameDetailFragment> { GameDetailFragment() }
    fragment<GameFilesFragment> { GameFilesFragment() }
    fragment<GalleryFragment> { GalleryFragment() }
    fragment<RosterSearchFragment> { RosterSearchFragment() }
    fragment<RosterSortFragment> { RosterSortFragment() }
    fragment<RosterFilterFragment> { RosterFilterFragment() }
    fragment<AccountSettingsFragment> { AccountSettingsFragment() }
    fragment<PersonnelDetailFragment> { PersonnelDetailFragment() }
    fragment<SeasonPickerFragment> { SeasonPickerFragment() }
    fragment<NewsFragment> { NewsFragment() }
    fragment<PlayerSocialMediaFragment> { PlayerSocialMediaFragment() }
    fragment<FavoriteTeamsFragment> { FavoriteTeamsFragment() }
    fragment<NewsLinksDialogFragment> { NewsLinksDialogFragment() }
    fragment<SportNotificationFragment> { SportNotificationFragment() }
    fragment<SegmentSelectionFragment> { SegmentSelectionFragment() }
    // None of these constructors takes a value, so input for a particular screen, such as a page
    // to load, cannot come from this definition.
    fragment<WebViewFragment> { WebViewFragment() }
    fragment<TicketMasterAttractionsFragment> { TicketMasterAttractionsFragment() }
    fragment<TicketMasterEventFragment> { TicketMasterEventFragment() }
    fragment<SelsatroFragment> { SelsatroFragment() }
    fragment<SignupFragment> { SignupFragment() }
    fragment<CreateAccountFragment> { CreateAccountFragment() }
    fragment<AllAccessLoginFragment> { AllAccessLoginFragment() }
    fragment<TeamTabHostFragment> { TeamTabHostFragment() }
    // A new fragment class that should be built through Koin needs its own line in this block. The
    // order of the lines does not affect lookup, because each definition is found by its class.
    fragment<SportLinksFragment> { SportLinksFragment() }
}
