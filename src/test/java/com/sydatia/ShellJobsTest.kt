/*
 * Robolectric tests that start the app through AppStart, drive MainActivity and the collaborators
 * Koin provides, and check what the shell's background work produces: the navigation destination
 * after a link, the Airship push token, named user and tags, analytics events and ad metadata, and
 * the offline banner. Each test launches the activity, feeds in one input (an intent, an FCM
 * message, an EventBus event, a store action or a connectivity callback), then runs
 * AppStart.settle for a fixed number of milliseconds before asserting, so those waits are part of
 * what each test relies on. Koin is stopped after every test.
 */
package com.sydatia

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import com.sydatia.notification.SydatiaFcmMessagingService
import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.handlers.AppAnalyticsHandler
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract
import com.sydatia.shared.presentation.more.teams.model.FavoriteTeamsUiModel
import com.sydatia.ui.favoriteteams.FavoriteTeamsFragment
import com.sydatia.ui.main.MainActivity
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.CopyOnWriteArrayList

/** The main shell's background jobs (deep links, push, Airship, analytics, offline banner) from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShellJobsTest {
    /**
     * Taken from the same builder the app uses, so every link below follows whatever scheme it
     * produces.
     */
    private val scheme = DeepLinkBuilder().scheme

    /**
     * Stops the global Koin context so the next test's app start builds its own graph instead of
     * finding this one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Reads the nav controller hosted in main_container; gives null while no destination is set.
     */
    private fun destination(activity: Activity) = activity.findNavController(R.id.main_container).currentDestination?.id
    /**
     * Turns an id into its resource entry name, e.g. R.id.schedule_fragment into
     * "schedule_fragment", and passes null through, so failures compare readable names instead of
     * ints.
     */
    private fun name(id: Int?) = id?.let { RuntimeEnvironment.getApplication().resources.getResourceEntryName(it) }

    /** Off the main thread, whose looper delivers what the app's collectors receive. */
    private fun background(block: suspend () -> Unit) = CoroutineScope(Dispatchers.Default).launch { block() }

    /**
     * Hands the link to the activity as a VIEW intent would arrive, then runs the app for millis
     * (2.5 s by default) so navigation finishes before the caller reads the destination.
     */
    private fun MainActivity.view(link: String, millis: Long = 2500) {
        handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        AppStart.settle(millis)
    }

    @Test
    fun everyDeepLinkHostOpensItsScreenAndAnUnknownOneNothing() {
        val main = AppStart.launch(null) as MainActivity
        // Pairs of link path and the destination expected after it, all visited in order on one
        // activity. An unknown or incomplete link opens nothing, so its row expects home_fragment
        // only because the "home" row before it brought the shell home; reordering rows changes
        // what they should expect.
        val expected = listOf(
            "schedule" to R.id.schedule_fragment, "game/1001" to R.id.game_detail_fragment, "news/2001" to R.id.news_fragment,
            "story/2002" to R.id.news_fragment, "gallery/701" to R.id.gallery_fragment, "sport/1/roster" to R.id.team_tab_host_fragment,
            "media/video" to R.id.media_tab_host_fragment, "more" to R.id.more_fragment, "account" to R.id.account_settings_fragment,
            "fav-teams" to R.id.favorite_teams_fragment, "tmevents/KSTA-FB" to R.id.ticketmaster_events,
            "tmattractions" to R.id.ticketmaster_attractions, "home" to R.id.home_fragment, "no-such-host" to R.id.home_fragment,
            // Links without the id or number that their host needs open nothing.
            "media/video/abc" to R.id.home_fragment, "sport/football" to R.id.home_fragment, "gallery" to R.id.home_fragment,
            "news/" to R.id.home_fragment,
            "signup/fan@example.com" to R.id.signup_fragment, "oauth-callback?code=abc" to R.id.sign_in_fragment,
            "signup" to R.id.signup_fragment,
        )
        // Records the screen reached after each link, and the assert compares whole lists, so one
        // run shows every mismatch at once.
        val reached = expected.map { (link, _) -> main.view("$scheme://$link"); link to name(destination(main)) }
        assertEquals(expected.map { (link, id) -> link to name(id) }, reached)
    }

    @Test
    fun closingTheMainScreenClosesItsScope() {
        // Built directly rather than through AppStart.launch, so the test holds the controller and
        // can drive pause, stop and destroy itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.settle(2000)
        // Kept before destruction so its closed flag can still be read once the activity is gone.
        val scope = main.get().scope
        main.pause().stop().destroy()
        // Lets the closing work queued on the looper run before the flag is checked.
        AppStart.settle(500)
        assertTrue(scope.closed)
    }

    @Test
    fun pushReachesAirshipAndItsLinksOpenTheirScreens() {
        val main = AppStart.launch(null) as MainActivity
        // The FCM service is created on its own; the test calls onNewToken and onMessageReceived
        // directly, as Firebase would.
        val service = Robolectric.buildService(SydatiaFcmMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // The token given to the service must be the one Airship's push manager now reports.
        assertEquals("fcm-token-1", UAirship.shared().pushManager.pushToken)

        // A selsatro data message reaches the app in the foreground as a deep link.
        service.onMessageReceived(RemoteMessage(bundleOf("selsatro" to "1", "url" to "$scheme://schedule")))
        AppStart.settle(3000)
        assertEquals(R.id.schedule_fragment, destination(main))
        // The same message is also recorded by Airship's push manager, and its newest entry
        // carries the link.
        assertEquals("$scheme://schedule", UAirship.shared().pushManager.receivedMessages.last()["url"])

        // A notification's tap opens the app at its link.
        val actions = """{"^d": "$scheme://game/1001"}"""
        // A message with an alert and an actions payload mapping "^d" to a game link; the
        // notification built from it should open that link when tapped.
        service.onMessageReceived(RemoteMessage(bundleOf("com.urbanairship.push.ALERT" to "Kickoff", "com.urbanairship.actions" to actions)))
        // The newest notification posted, read through the shadow notification manager.
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // A second MainActivity started with the intent saved in the notification's content
        // PendingIntent, which is what a tap delivers.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        AppStart.settle(4000)
        assertEquals(R.id.game_detail_fragment, destination(opened))
    }

    @Test
    fun airshipNamesTheFanFromStartSignInAndSignOutAndTagsItsFavouriteTeams() {
        val main = AppStart.launch(null) as MainActivity
        val airship = UAirship.shared()
        // Before any sign-in the named user is "Anonymous - " plus the channel id, e.g. channel
        // abc gives "Anonymous - abc".
        val anonymous = "Anonymous - ${airship.channel.id}"
        assertEquals(anonymous, airship.contact.namedUserId)
        assertTrue("default" in airship.channel.tags)

        val events = GlobalContext.get().get<EventBus>()
        // Sent off the main thread; the collectors receive it on the main looper, which the
        // following settle runs.
        background { events.sendEvent(Event.UserSignIn(null, "fan@example.com")) }
        AppStart.settle(1500)
        assertEquals("fan@example.com", airship.contact.namedUserId)
        background { events.sendEvent(Event.UserSignOut(null)) }
        AppStart.settle(1500)
        // Signing out restores the anonymous name built from the channel id.
        assertEquals(anonymous, airship.contact.namedUserId)
        // Signed out again, the anonymous contact keeps its attributes.
        airship.contact.editAttributes().setAttribute("fan_type", "student").apply()
        background { events.sendEvent(Event.UserSignOut(null)) }
        AppStart.settle(1500)
        assertEquals("student", airship.contact.attributes["fan_type"])

        // Favourite teams saved on their screen become the channel's sport tags.
        main.view("$scheme://fav-teams")
        // The favourite teams screen is the primary navigation fragment of the host in
        // main_container; the cast fails if the link opened another screen.
        val teams = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment as FavoriteTeamsFragment
        val store = teams.viewModel.store
        // first throws if no team row is named "Football".
        val football = store.currentState.listItems.filterIsInstance<FavoriteTeamsUiModel.TeamUiModel>().first { it.uiModel.name == "Football" }
        // Toggled before saving, so the save carries the change.
        store.dispatch(FavoriteTeamsContract.Action.OnFavoriteToggled(football.id))
        store.dispatch(FavoriteTeamsContract.Action.SaveClicked)
        AppStart.settle(3000)
        // Only tags starting "sports." are compared, as a set, so other channel tags such as
        // "default" don't matter; sport 1 should get its three notification tags.
        assertEquals(setOf("sports.1.news", "sports.1.game_start", "sports.1.game_end"), airship.channel.tags.filter { it.startsWith("sports.") }.toSet())
    }

    @Test
    fun pageViewsAndContentTapsReachTheAnalyticsHandlers() {
        val main = AppStart.launch(null) as MainActivity
        val koin = GlobalContext.get()
        val pages = CopyOnWriteArrayList<Any>()
        // Collects on Dispatchers.Default into a CopyOnWriteArrayList, since the collector and the
        // assertion run on different threads.
        val collecting = CoroutineScope(Dispatchers.Default).launch { koin.get<AppAnalyticsHandler>().events.collect { pages += it } }
        main.view("$scheme://schedule")
        // The 2.5 s settle inside view is what lets the page view reach the list.
        assertTrue(pages.contains(AnalyticsEvent.PageView.ScheduleViewed))
        collecting.cancel()

        // Content taps reach the ad handler too: the config's fifth one asks for the Google interstitial, whose "no fill"
        // ends the request, so later state updates ask no more.
        val analytics = koin.get<AnalyticsManager>()
        val ads = CopyOnWriteArrayList<Any>()
        // Unconfined collects each state where it is emitted, so an adMeta set and cleared between
        // two settles is still recorded.
        val watching = CoroutineScope(Dispatchers.Unconfined).launch { main.viewModel.store.observeState().collect { it.adMeta?.let(ads::add) } }
        AppStart.settle(1000)
        background { repeat(5) { analytics.onEvent(AnalyticsEvent.StoryClicked("2001")) } }
        // Polls in 200 ms steps for up to 10 s until at least one adMeta was seen and the current
        // one is cleared; on timeout the loop just ends and the asserts report which condition
        // failed.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && (ads.isEmpty() || main.viewModel.store.currentState.adMeta != null)) AppStart.settle(200)
        watching.cancel()
        // The collected list is the failure message, so an unexpected ad type shows up in the
        // report.
        assertTrue(ads.toString(), ads.isNotEmpty() && ads.all { it is AdvertisementMeta.GoogleAd })
        assertNull(main.viewModel.store.currentState.adMeta)
    }

    @Test
    fun theOfflineBannerShowsWhileTheNetworkIsGone() {
        val main = AppStart.launch(null) as MainActivity
        // The shadow exposes the registered network callbacks, so the test can play a network
        // loss.
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val banner = main.findViewById<TextView>(R.id.error_text)!!
        // Any Network instance works, since every callback receives the same one.
        val network = ShadowNetwork.newInstance(1)
        // Every registered callback hears the loss; within 1.5 s the banner should show the
        // offline string.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        AppStart.settle(1500)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(main.getString(R.string.error_offline), banner.text.toString())
        // Availability returns on the same network, and the banner should be gone again.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        AppStart.settle(1500)
        assertEquals(View.GONE, banner.visibility)
    }
}
