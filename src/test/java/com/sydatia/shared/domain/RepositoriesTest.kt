package com.sydatia.shared.domain

import android.app.Application
import com.sydatia.shared.di.initKoin
import com.sydatia.shared.di.mobilePresentationModule
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.history.HistoryRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import io.islandtime.Date
import java.time.LocalDate
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.PreviewContent
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.contentstream.ContentStreamApiClient
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.domain.contentstream.ContentStreamRepositoryMapper
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.domain.gallery.GalleryRepository
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubkeystore.AndroidKeyStoreStandIn
import stubserver.StubServer

/** Each repository job through the app's own Koin graph, against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    companion object {
        /**
         * Runs once before every test in the class, ahead of the first initKoin.
         */
        @JvmStatic @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private lateinit var koin: Koin

    @Before
    fun start() {
        StubServer.start()
        koin = initKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(mobilePresentationModule)
        }.koin
    }

    @After
    fun stop() = stopKoin()

    /**
     * A null result means the call failed; the repository error's cause is attached, so the test
     * failure shows what went wrong.
     */
    private fun <T> RepositoryResult<T>.value(): T = result ?: throw AssertionError("repository error", error?.cause)

    @Test
    fun configNamesTheSportsAndTheMoreMenu() = runBlocking {
        val config = koin.get<ConfigRepository>()

        assertEquals(listOf("Tickets", "More", "Team Tickets", "Links"), config.getNavigationItems().value().map { it.title })
        assertEquals(listOf("football", "wbball", "msoc"), config.getSports().value().map { it.shortName })
    }

    /**
     * Turns an offset from today into an island-time Date, taking year, month and day from
     * java.time. For example, day(-19) is nineteen days before the system clock's today.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).let { Date(it.year, it.monthValue, it.dayOfMonth) }

    @Test
    fun aWeekOfScheduleAndOneGameWithItsOpponentHistory() = runBlocking {
        val schedule = koin.get<ScheduleRepository>()

        // The window from day(-19) to day(-13) must hold exactly games 3001 and 1003, in that
        // order.
        assertEquals(listOf("3001", "1003"), schedule.getGames(day(-19), day(-13)).value().map { it.id })
        val game = schedule.getGame("1001").value()
        // The game's opponent global id is looked up to get the schedule's own opponent id, which
        // is the id the history call is given.
        val opponentId = schedule.getScheduleOpponentByOpponentGlobalId(game.opponent.id!!).value().id
        assertEquals(4, koin.get<HistoryRepository>().getOpponentHistory(game.sport.id, opponentId.toString()).value().gameHistory.size)
    }

    @Test
    fun seasonsOfASport() = runBlocking {
        val seasons = koin.get<ScheduleRepository>().fetchSeasons(setOf("football")).value()

        assertEquals(listOf("football"), seasons.map { it.code })
        // The single football entry must have two seasons, and only the first is marked current.
        assertEquals(listOf(true, false), seasons.single().seasons.map { it.isCurrent })
    }

    @Test
    fun rosterOfASeasonAndOnePlayer() = runBlocking {
        val config = koin.get<ConfigRepository>()
        val roster = koin.get<RosterRepository>()
        // The sport comes from config, so its id and short name match what the roster calls
        // expect.
        val football = config.getSports().value().first { it.shortName == "football" }
        val seasons = roster.fetchSeasons(football.id, football.shortName, "").value().seasons
        // firstOrNull with an explicit throw puts the seasons that were found into the failure
        // message, instead of the bare NoSuchElementException that first would throw.
        val season = seasons.firstOrNull { it.rosterId == "124" } ?: throw AssertionError(seasons.toString())

        val players = roster.getRoster(season, football, RosterFilter.PLAYERS, RosterSortOption.NAME).value().players
        // With RosterSortOption.NAME the players must come back as Brandt before Carter.
        assertEquals(listOf("Brandt", "Carter"), players.map { it.lastName })
        // The second argument is the roster id of the season picked above.
        assertEquals("Carter", roster.getPlayer("11", "124").value().lastName)
    }

    @Test
    fun oneStory() = runBlocking {
        val story = koin.get<NewsRepository>().getNewsStory(2001).value()

        assertEquals("Carter Throws Three Scores in Win Over Northfield", story.title)
    }

    @Test
    fun oneGallery() = runBlocking {
        val images = koin.get<GalleryRepository>().getGallery("701", 1).value()

        assertEquals(6, images.size)
        assertEquals("Carter drops back", images.first().title)
    }

    @Test
    fun contentStreamFirstPageIsNewestFirst() = runBlocking {
        val page = koin.get<ContentStreamRepository>().getPagedContentStream(1, 1).value()

        // Only PreviewContent items carry a title; ads and other items are skipped before the
        // first and last titles are checked.
        val titles = page.items.mapNotNull { (it as? PreviewContent)?.title }
        assertEquals("Football Announces Kickoff Time for Lakeshore State", titles.first())
        assertEquals("Men's Soccer Season Preview", titles.last())
    }

    @Test
    fun contentStreamAdSpacingCarriesIntoTheNextPage() = runBlocking {
        // The raw stream is read straight from the API client, so the mapper can be run page by
        // page with chosen ad settings.
        val raw = (koin.get<ContentStreamApiClient>().getContentStream() as ApiResult.Success).value.stream
        val mapper = koin.get<ContentStreamRepositoryMapper>()
        fun ad(frequency: Int) = AdvertisementMeta.GoogleAd(frequency, 320, 50, AdvertisementType.MIXIN_HORIZ, adUnitId = "unit")
        // Page 1 starts from ad offset 0, and page 2 is given the offset that page 1 ended with.
        val first = mapper.mapContentItems(raw, ad(6), 0, 1)
        val second = mapper.mapContentItems(raw, ad(6), first.adOffset, 2)
        val afterLastAd = first.contentItems.size - 1 - first.contentItems.indexOfLast { it is ContentItem.Ad }
        // With frequency six, the items after page 1's last ad plus the items before page 2's
        // first ad must total six. For example, if two items follow the last ad on page 1, page
        // 2's first ad must sit at index 4.
        assertEquals(6, afterLastAd + second.contentItems.indexOfFirst { it is ContentItem.Ad })

        // After a page that reached the cap of five ads, the next page starts with its ad.
        val capped = mapper.mapContentItems(raw, ad(2), 0, 1)
        assertTrue(mapper.mapContentItems(raw, ad(2), capped.adOffset, 2).contentItems.first() is ContentItem.Ad)
    }

    @Test
    fun mediaItemAndCategories() = runBlocking {
        val media = koin.get<MediaRepository>()
        // The subscriber signs in before the media calls, so the item's access flags are checked
        // under that account.
        koin.get<AuthRepository>().allAccessSignIn("subscriber@example.com", "Subscriber-1").value()

        val item = media.getMediaItem("802", MediaType.VIDEO).value()
        assertEquals("802", item.mediaId)
        assertTrue(!item.isLoginRequired && !item.isSubscriptionRequired)
        // The categories must come back as these three titles, in this order.
        assertEquals(listOf("Game Replays", "Highlights", "Coaches Shows"), media.getMediaCategories(1).value().items.map { it.title })
    }

    @Test
    fun signInThenAccountDetailsAndARefusal() = runBlocking {
        val auth = koin.get<AuthRepository>()

        // A wrong password must come back as a result with error set, not as a thrown exception.
        assertNotNull(auth.signInWithEmail("fan@example.com", "wrong").error)
        auth.signInWithEmail("subscriber@example.com", "Subscriber-1").value()
        // After a successful sign-in, getUser must return a Registered user with an active
        // subscription; a Guest fails the cast.
        assertTrue((auth.getUser().value() as User.Registered).hasActiveSubscription)
    }

    @Test
    fun attractionsAndTheirEvents() = runBlocking {
        val tickets = koin.get<TicketMasterRepository>()

        assertEquals(listOf("KSTA-FB", "KSTA-WBB", "KSTA-MSOC"), tickets.fetchAttractions().value().map { it.id })
        // Events for the football attraction must be exactly these two ids, in this order.
        assertEquals(listOf("E-1005", "E-1008"), tickets.fetchEventsByAttractionId("KSTA-FB").value().map { it.id })
    }
}
