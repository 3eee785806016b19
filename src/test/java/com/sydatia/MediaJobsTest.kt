/*
 * Exercises the media stores (tab host, media list, sport filter, player) and the background
 * playback service through the Koin graph, against the test server. Instead of polling, these
 * tests call AppStart.settle with a duration after resolving a store or dispatching to it, and
 * then read the state directly. nextEffect settles and then suspends for the next side effect,
 * with a 5-second limit. The player helper resolves a player store and loads one item in it. One
 * test stops the StubServer's HTTPS server through reflection and starts it again in a finally
 * block.
 */
package com.sydatia

import android.content.Intent
import androidx.navigation.findNavController
import androidx.media3.common.util.UnstableApi
import com.jwplayer.pub.api.PlayerState
import com.sydatia.commons.media.SydatiaJWPlayer
import com.sydatia.commons.media.SydatiaPlayer
import com.sydatia.service.MediaPlayerService
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Store
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract.Action
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract.Screen
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract.SideEffect
import com.sydatia.shared.presentation.mediatab.MediaTabHostContract
import com.sydatia.shared.presentation.sports.SportsFilterContract
import com.sydatia.shared.core.DeepLinkBuilder
import com.sun.net.httpserver.HttpsServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The media jobs (hub, category, sport filter, player and its gates, background playback) through the app's Koin graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    /**
     * This is re-read on every access, because Koin is stopped after each test.
     */
    private val koin get() = GlobalContext.get()

    // Each test is a new app start, which starts Koin again.
    @After
    fun stop() = stopKoin()

    /**
     * The arguments are built in the order (type, category, sport, false), with sport 0 and no
     * category by default. Settling 4 s gives the list time to load.
     */
    private fun list(type: MediaType, sport: Int = 0, category: Int? = null) =
        koin.get<MediaListContract.Store> { parametersOf(MediaListContract.Args(type, category, sport, false)) }.also { AppStart.settle(4000) }

    /**
     * This flattens list content into a map from title to item ids. A flat list is keyed by null,
     * only CategorizedMedia entries count in a categorized list, and any other model gives an
     * empty map.
     */
    private fun MediaContentUiModel.ids(): Map<String?, List<String>> = when (this) {
        is MediaContentUiModel.CategorizedList -> categories.filterIsInstance<CategorizedMedia>().associate { it.title to it.previews.map { p -> p.id } }
        is MediaContentUiModel.FlatList -> mapOf(null to previews.map { it.id })
        else -> emptyMap()
    }

    /**
     * Pending work is settled first. withTimeout then turns a missing effect into a
     * TimeoutCancellationException after 5 s, rather than a hang.
     */
    private fun <E : Effect> Store<*, *, E>.nextEffect(): E = AppStart.settle(1000).let { runBlocking { withTimeout(5000) { observeSideEffect().first() } } }

    /**
     * The item is loaded as VIDEO unless a type is given, and the store is settled for 3 s before
     * it is returned.
     */
    private fun player(id: String, type: MediaType = MediaType.VIDEO) =
        koin.get<MediaPlayerContract.Store>().also { it.dispatch(Action.LoadMediaItem(id, type)); AppStart.settle(3000) }

    @Test
    fun hubTabsLiveUpcomingCategoriesAndPodcasts() {
        val tabs = koin.get<MediaTabHostContract.Store>().also { AppStart.settle(2000) }.currentState.tabs
        // The tab titles are shown exactly as served, including the lowercase "podcasts".
        assertEquals(listOf("All-Access", "Audio", "podcasts", "Youtube"), tabs.map { it.title })

        val video = list(MediaType.VIDEO).currentState
        // Item 806 is live now and item 805 is upcoming.
        assertEquals(listOf("806"), video.livePreviews.current.map { it.id })
        assertEquals(listOf("805"), video.livePreviews.upcoming.map { it.id })
        // The LeanStream archive (AppConstants) follows the archive categories, and a flat list's items.
        assertEquals(mapOf("Game Replays" to listOf("803", "801"), "Highlights" to listOf("802"), "Radio Archive" to listOf("61")), video.listContent.ids())

        val podcasts = list(MediaType.PODCAST)
        // The podcast list is flat, so its ids sit under the null key.
        assertEquals(mapOf(null to listOf("903", "902", "901", "61")), podcasts.currentState.listContent.ids())
        // Pulling to refresh replaces the list instead of adding to it.
        podcasts.dispatch(MediaListContract.Action.RefreshContent)
        AppStart.settle(3000)
        // After the refresh the same four ids are there, not eight.
        assertEquals(mapOf(null to listOf("903", "902", "901", "61")), podcasts.currentState.listContent.ids())
    }

    @Test
    fun theHubWithTheBackendUnreachableShowsItsErrorAndKeepsRunning() {
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions from any thread are collected, and the test fails at the end if
        // there are any.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The stand-in stops as a network that is gone, and starts again for the other tests.
        val server = StubServer::class.java.getDeclaredField("server").apply { isAccessible = true }
        (server.get(null) as HttpsServer).stop(0)
        // The field and the stubserver.running property are both reset before StubServer.start()
        // is called in the finally block.
        server.set(null, null)
        System.clearProperty("stubserver.running")
        try {
            // With no server reachable, the video list must end up with an error message instead
            // of crashing.
            assertNotNull(list(MediaType.VIDEO).currentState.errorMessage)
        } finally {
            StubServer.start()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun categoryListAndSportFilter() {
        // Category 11 is the "Game Replays" group seen in the hub test.
        val category = list(MediaType.VIDEO, category = 11)
        assertEquals("Game Replays", category.currentState.toolbarTitle)
        assertEquals(mapOf(null to listOf("803", "801")), category.currentState.listContent.ids())

        category.dispatch(MediaListContract.Action.SelectSportFilter)
        // The filter screen carries the source id and the current sport, and both are handed to
        // the sport filter store as its arguments.
        val filter = category.nextEffect() as MediaListContract.SideEffect.Navigate
        val screen = filter.screen as MediaListContract.Screen.SportFilterScreen
        val sports = koin.get<SportsFilterContract.Store> { parametersOf(SportsFilterContract.Args(screen.sourceId, screen.selectedSport)) }
        AppStart.settle(2000)
        // Selecting sport "2" in the filter store is expected to reload the category list,
        // narrowing it from 803 and 801 to 803.
        sports.dispatch(SportsFilterContract.Action.SelectItem("2"))
        AppStart.settle(3000)
        assertEquals(mapOf(null to listOf("803")), category.currentState.listContent.ids())

        // A category without items of this sport is an error the list shows.
        val empty = list(MediaType.VIDEO, sport = 3, category = 12).currentState
        assertNotNull(empty.errorMessage)
    }

    @Test
    fun playerGatesResumeRelatedAndShare() {
        // Item 802 can be played without signing in.
        val free = player("802")
        val media = free.currentState.media!!
        assertEquals("Capital Classic Highlights", media.title)
        assertTrue(free.currentState.canPlay)
        assertEquals(listOf("805", "801"), free.currentState.relatedMedia.map { it.id })
        free.dispatch(Action.ShareClicked)
        // The shared text is the title, a newline, and the watch URL with the item's id.
        assertEquals("Capital Classic Highlights\nhttps://athletics.example/watch?Archive=802", (free.nextEffect() as SideEffect.ShareContent).contentLinkUrl)

        // A saved position of 42 000 ms makes Play send ResumePlayback carrying that position,
        // instead of starting from the beginning.
        runBlocking { koin.get<MediaRepository>().setLastPlayedDuration("802", MediaType.VIDEO, 42_000) }
        free.dispatch(Action.Play)
        assertEquals(42_000L, (free.nextEffect() as SideEffect.ResumePlayback).media.lastPlayedDuration)

        // A paid item asks a guest to log in, on to the subscriber login.
        val guest = player("801")
        guest.dispatch(Action.Play)
        AppStart.settle(1000)
        assertTrue(guest.currentState.showLoginDialog)
        guest.dispatch(Action.LoginClicked)
        assertEquals(SideEffect.Navigate(Screen.AllAccessLogin), guest.nextEffect())

        // A signed-in user without a subscription is sent to the subscription page.
        runBlocking { koin.get<AuthRepository>().allAccessSignIn("fan@example.com", "Fan-pass-2") }
        // A new player is loaded after the sign-in, so its gate reflects the signed-in user.
        val fan = player("801")
        fan.dispatch(Action.Play)
        AppStart.settle(1000)
        assertTrue(fan.currentState.showSubscriptionDialog)
        fan.dispatch(Action.SubscribeClicked)
        // The subscription URL carries the id of the item that was asked for.
        assertEquals(SideEffect.Navigate(Screen.Subscribe("https://athletics.example/plans?mediaId=801")), fan.nextEffect())

        // A subscriber is let through.
        runBlocking { koin.get<AuthRepository>().allAccessSignIn("subscriber@example.com", "Subscriber-1") }
        // After the subscriber signs in, the same item can be played.
        assertTrue(player("801").currentState.canPlay)

        // An unknown id shows the error the store maps.
        assertNotNull(player("999").currentState.mediaItemErrorMessage)
    }

    @Test
    fun playerPageFromALinkShowsTheLicenceRefusal() {
        // The link is built on the app's deep link scheme, and the media/video/…/802 path must
        // land on the media player fragment.
        val activity = AppStart.launch("${DeepLinkBuilder().scheme}://media/video/x/802")
        assertEquals(R.id.media_player_fragment, activity.findNavController(R.id.main_container).currentDestination?.id)
        // The stand-in SDK refuses the placeholder licence: the player is left in its error state and plays nothing.
        assertEquals(PlayerState.ERROR, koin.get<SydatiaJWPlayer>().jwPlayer?.state)
    }

    @OptIn(UnstableApi::class)
    @Test
    fun backgroundPlaybackNotificationAndSavedPosition() {
        val media = player("804", MediaType.AUDIO).currentState.media!!
        // As the player page does on play: the app's player gets the item, then the service is started with it.
        koin.get<SydatiaPlayer>().apply { setMedia(media); player.seekTo(30_000) }
        val load = MediaPlayerService.createIntent(RuntimeEnvironment.getApplication()).setAction(MediaPlayerService.ACTION_LOAD_MEDIA).putExtra(MediaPlayerService.EXTRA_MEDIA, media)
        // The service is created and started with the load intent, with flags 0 and start id 1.
        val service = Robolectric.buildService(MediaPlayerService::class.java, load).create().startCommand(0, 1).get()
        AppStart.settle(1000)
        // The player's own notification, with its controls, keeps the service in the foreground.
        assertEquals(MediaPlayerService.SERVICE_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        // The notification's two actions are Previous and Pause.
        assertEquals(listOf("Previous", "Pause"), shadowOf(service).lastForegroundNotification.actions.map { it.title.toString() })
        // The stop command uses start id 2, and a stop is what writes the position.
        service.onStartCommand(Intent(MediaPlayerService.ACTION_STOP_MEDIA), 0, 2)
        AppStart.settle(1000)
        // The saved position for item 804 must be the 30 000 ms set before the service started.
        assertEquals(30_000L, runBlocking { koin.get<MediaRepository>().getLastPlayedDuration("804") }.result)
    }
}
