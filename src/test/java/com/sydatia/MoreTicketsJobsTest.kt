/*
 * Tests the More menu, the ticketing options and the attraction and event lists. Each test takes a
 * store from the global Koin graph, dispatches actions, and checks the store's state and side
 * effects; one test drives MainActivity's bottom tabs and navigation controller instead. Side
 * effects are gathered with effects() and waits go through until(), both from OnboardingJobsTest,
 * and both work by pumping the main looper that the stores run on. The effect collector is set up
 * before the first dispatch so that no effect comes ahead of it. Koin is stopped after every test
 * so the global graph does not carry into the next one.
 */
package com.sydatia

import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.shared.presentation.more.model.MoreNavItem
import com.sydatia.shared.presentation.selsatro.SelsatroOptionsContract
import com.sydatia.shared.presentation.ticketmaster.attraction.TicketMasterAttractionContract
import com.sydatia.shared.presentation.ticketmaster.event.TicketMasterEventContract
import com.sydatia.ui.main.MainActivity
import com.sydatia.ui.more.MoreFragmentDirections
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The More menu, the ticket options and the Ticketmaster screens, through the stores of the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class MoreTicketsJobsTest {
    /**
     * A getter, so each use reads GlobalContext afresh; GlobalContext.get() throws
     * IllegalStateException when no Koin application is running.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = stopKoin()

    @Test
    fun moreMenuListsSportsExploreItemsSettingsAndTheFooterAd() {
        val store = koin.get<MoreContract.Store>()
        val effects = store.effects()
        // The wait ends only when the list is filled and no load is in progress, so the checks
        // below never see a half-finished state.
        until("menu") { store.currentState.navigationItems.isNotEmpty() && !store.currentState.inProgress }
        val items = store.currentState.navigationItems

        // This order fixes the indices used below: 0 is All sports and 5 is Links, the two entries
        // cast to MoreNavItem.Item.
        assertEquals(listOf("All sports", "Explore Example Team", "Tickets", "More", "Team Tickets", "Links", "Settings", "Account and settings"), items.map { it.title })
        val allSports = items[0] as MoreNavItem.Item
        assertEquals(listOf("Football", "Women's Basketball", "Men's Soccer"), allSports.subItems.map { it.title })
        assertEquals(listOf("Composite Calendar"), (items[5] as MoreNavItem.Item).subItems.map { it.title })
        assertTrue(store.currentState.footerAdMeta is AdvertisementMeta.GoogleAd)

        store.dispatch(MoreContract.Action.NavItemClicked(allSports))
        // Read with no wait after the dispatch, so the selection is expected to be applied at
        // once.
        assertTrue((store.currentState.navigationItems[0] as MoreNavItem.Item).isSelected)
        store.dispatch(MoreContract.Action.NavItemClicked(allSports.subItems[0]))
        until("team hub") { effects.isNotEmpty() }
        // The first sub-item, Football, leads to the team screen for id 1.
        assertEquals(MoreContract.SideEffect.Navigate(AppScreen.Team(1)), effects[0])
        store.dispatch(MoreContract.Action.DebugActionClicked)
        assertTrue(store.currentState.shouldDisplayDebugPopup)
    }

    @Test
    fun ticketOptionsFromTheLinkOpenTheManageAndPurchasePages() {
        // The scheme comes from DeepLinkBuilder, so the link uses the app's own scheme;
        // parseDeepLink suspends, hence runBlocking.
        assertEquals(listOf(AppScreen.SelsatroTicketingOptions),
            runBlocking { koin.get<DeepLinkRouter>().parseDeepLink(Url("${com.sydatia.shared.core.DeepLinkBuilder().scheme}://selsatro")) })
        // A key that names no ticketing page falls back to the options too.
        assertEquals(listOf(AppScreen.SelsatroTicketingOptions),
            runBlocking { koin.get<DeepLinkRouter>().parseDeepLink(Url("${com.sydatia.shared.core.DeepLinkBuilder().scheme}://selsatro/unknown")) })
        val store = koin.get<SelsatroOptionsContract.Store>()
        val effects = store.effects()

        store.dispatch(SelsatroOptionsContract.Action.OnManageTicketsClicked)
        store.dispatch(SelsatroOptionsContract.Action.OnPurchaseTicketsClicked)
        // Two dispatches give two effects, and the list keeps them in dispatch order, with the
        // manage page first.
        until("pages") { effects.size >= 2 }
        assertEquals(listOf(AppConstants.selsatroManageTicketsUrl, AppConstants.selsatroPurchaseTicketsUrl),
            effects.map { (it as SelsatroOptionsContract.SideEffect.WebView).url })
    }

    @Test
    fun cancellingTheTicketsTabsOptionsMarksThePreviousTabAgain() {
        val main = AppStart.launch(null) as MainActivity
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_tab_layout)!!
        val nav = main.findNavController(R.id.main_container)
        // Dismisses the latest dialog as a back press would, then gives the app time to react.
        fun cancel() { ShadowDialog.getLatestDialog().onBackPressed(); AppStart.settle(1500) }
        // Tab ids are plain numbers here: 1 leads to schedule_fragment and 4 to more_fragment, as
        // the checks after each cancel show.
        tabs.selectedItemId = 1
        AppStart.settle(1500)
        // Tab 3 opens the ticketing screen, whose dialog cancel() then dismisses.
        tabs.selectedItemId = 3
        AppStart.settle(1500)
        assertEquals(R.id.selsatro_fragment, nav.currentDestination?.id)

        cancel()
        assertEquals(R.id.schedule_fragment, nav.currentDestination?.id)
        assertEquals(1, tabs.selectedItemId)
        // Opened from More's menu, cancelling leaves More marked.
        tabs.selectedItemId = 4
        AppStart.settle(1500)
        // Reached through More's own navigation action rather than a tab, so the tab marked before
        // it is More.
        nav.navigate(MoreFragmentDirections.toSelsatroFragment())
        AppStart.settle(1500)
        cancel()
        assertEquals(R.id.more_fragment, nav.currentDestination?.id)
        assertEquals(4, tabs.selectedItemId)
    }

    @Test
    fun attractionsWithTheirUpcomingEventCounts() {
        val store = koin.get<TicketMasterAttractionContract.Store>()
        val effects = store.effects()
        // The map stays null until the counts have loaded; an empty map would also end the wait.
        until("counts") { store.currentState.upcomingEventsMap != null }

        assertEquals(listOf("Springfield Football", "Springfield Women's Basketball", "Springfield Men's Soccer"),
            store.currentState.attractions.map { it.title })
        // Men's soccer has no upcoming event: it is listed with none.
        assertEquals(mapOf("KSTA-FB" to 2, "KSTA-WBB" to 2, "KSTA-MSOC" to 0), store.currentState.upcomingEventsMap)
        // The click carries the attraction id, and the events screen receives that same id.
        store.dispatch(TicketMasterAttractionContract.Action.AttractionClicked("KSTA-FB"))
        until("events screen") { effects.isNotEmpty() }
        assertEquals(TicketMasterAttractionContract.SideEffect.Navigate(TicketMasterAttractionContract.Screen.TicketMasterEventsScreen("KSTA-FB")), effects[0])
    }

    @Test
    fun eventsOfAnAttractionAndATapHandsOneToThePurchase() {
        val store = koin.get<TicketMasterEventContract.Store>()
        val effects = store.effects()
        // Init carries the attraction id whose events the store loads.
        store.dispatch(TicketMasterEventContract.Action.Init("KSTA-FB"))
        until("events") { !store.currentState.inProgress }

        assertEquals(listOf("E-1005", "E-1008"), store.currentState.events.map { it.id })
        store.dispatch(TicketMasterEventContract.Action.EventClicked("E-1005"))
        until("purchase") { effects.isNotEmpty() }
        // The purchase gets the clicked event id and the consumer key of the first entry in
        // AppConstants.ticketMasterAccounts.
        assertEquals(TicketMasterEventContract.SideEffect.Navigate(TicketMasterEventContract.Screen.PurchaseSdk("E-1005", AppConstants.ticketMasterAccounts[0].consumerKey)), effects[0])
    }

    @Test
    fun anAttractionWithoutEventsListsNone() {
        val store = koin.get<TicketMasterEventContract.Store>()
        store.dispatch(TicketMasterEventContract.Action.Init("KSTA-MSOC"))
        until("events") { !store.currentState.inProgress }

        // An attraction with no events ends with an empty list and a null error message, not with
        // an error state.
        assertEquals(emptyList<Any>(), store.currentState.events)
        assertNull(store.currentState.errorMessage)
    }
}
