/*
 * Drives the home, content feed, news story, story links sheet and gallery stores from the Koin
 * graph, plus the external content launcher and the deep link router, and checks their state and
 * navigation effects against the data the test server holds. Stores are resolved from
 * GlobalContext and sent actions. await then polls up to 400 rounds, idling the Robolectric main
 * looper, until a reader returns non-null. effects() starts collecting a store's side effects on
 * the main dispatcher into a plain list. nth() waits for an effect by its 1-based position, so
 * effects are counted from the moment collection began. Koin is stopped after each test.
 */
package com.sydatia

import android.content.pm.PackageInfo
import android.os.Looper
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Store
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.base.model.PreviewContent
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.common.TextContentItem
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.shared.presentation.news.NewsLinksContract
import com.sydatia.util.ExternalContentDirection
import com.sydatia.util.ExternalContentLauncher
import com.sydatia.util.PackageUtilsKt
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home feed, news story, story links, gallery and external content through the stores of the Koin graph that the app's
 * start (SydatiaApplication) builds, against the backend stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class HomeNewsJobsTest {
    /**
     * This is re-read on every access, so each test uses the graph that is running for it.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = stopKoin()

    /** Runs the main looper, where the stores' coroutines resume, until [read] gives a value. */
    private fun <T : Any> await(what: String, read: () -> T?): T {
        // 400 rounds of 50 ms real sleep give up after roughly 20 seconds. Each round also
        // advances the paused main looper by 50 ms.
        repeat(400) {
            // The looper is idled before the read, so work queued by the last dispatch runs before
            // the state is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The side effects that [store] sends from now on, as a screen collects them. */
    private fun <E : Effect> effects(store: Store<*, *, E>): List<E> = mutableListOf<E>().also { list ->
        CoroutineScope(Dispatchers.Main).launch { store.observeSideEffect().collect { list += it } }
    }

    /**
     * Effects are never removed from the list. n = 1 reads index 0, and a later call with n = 2
     * waits for the second effect ever sent.
     */
    private fun <E> nth(list: List<E>, n: Int): E = await("side effect $n") { list.getOrNull(n - 1) }

    @Test
    fun homeFeedShowsTheLiveGameAndTheNewestContentAndEachItemOpensItsScreen() {
        val home = koin.get<HomeContract.Store>()
        val feed = koin.get<ContentStreamContract.Store>()
        val homeEffects = effects(home)
        val feedEffects = effects(feed)

        // The false flag asks for a first load rather than a pull to refresh, and 0 is the
        // starting offset.
        feed.dispatch(ContentStreamContract.Action.LoadContent(false, 0))
        // The wait lasts until loading has stopped and items are present, so a half-filled list is
        // not read.
        val items = await("feed") { feed.currentState.contentItems.takeIf { !feed.currentState.inProgress && it.isNotEmpty() } }
        // The stand-in's game of today (women's basketball, in progress) is the one hero.
        assertEquals(listOf("2003"), await("heroes") { home.currentState.takeIf { !it.inProgress }?.liveAndUpcomingGames }.map { it.id })
        assertEquals(
            listOf("Football Announces Kickoff Time for Lakeshore State", "Athletics Weekly: Homecoming", "Homecoming Week"),
            items.take(3).map { (it as PreviewContent).title })
        // Seventeen items fit on the first page of fifty: it is the last one.
        assertEquals(17, items.size)
        assertFalse(feed.currentState.hasNextPage)

        // The first item, id 2005, has no redirect URL, so it navigates to the News screen.
        val story = items[0] as ContentItem.StoryPreview
        feed.dispatch(ContentStreamContract.Action.NewsClicked(story.id, story.redirect_absolute_url))
        assertEquals(ContentStreamContract.Screen.News("2005"), (nth(feedEffects, 1) as ContentStreamContract.SideEffect.Navigate).screen)
        // A story that the server gives a redirect URL opens that page in the web view instead.
        val redirected = items.first { it.id == "2004" } as ContentItem.StoryPreview
        feed.dispatch(ContentStreamContract.Action.NewsClicked(redirected.id, redirected.redirect_absolute_url))
        // The redirect URL is passed on unchanged, including its openTarget=system query.
        assertEquals(ContentStreamContract.Screen.WebView("https://conference.example/news/osei-posts-shutout?openTarget=system"),
            (nth(feedEffects, 2) as ContentStreamContract.SideEffect.Navigate).screen)
        val gallery = items[2] as ContentItem.GalleryPreview
        // The Gallery screen carries the id, photo count and URL from the preview: ("703", 4, …).
        feed.dispatch(ContentStreamContract.Action.GalleryClicked(gallery.id, gallery.photoCount, gallery.contentUrl))
        assertEquals(ContentStreamContract.Screen.Gallery("703", 4, "https://athletics.example/galleries/703"),
            (nth(feedEffects, 3) as ContentStreamContract.SideEffect.Navigate).screen)
        // items[1] is podcast 903, and the media player screen gets its id and the PODCAST type.
        feed.dispatch(ContentStreamContract.Action.LaunchMediaPlayer(items[1].id, MediaType.PODCAST))
        assertEquals(ContentStreamContract.Screen.MediaPlayer("903", MediaType.PODCAST), (nth(feedEffects, 4) as ContentStreamContract.SideEffect.Navigate).screen)
        home.dispatch(HomeContract.Action.LiveUpcomingGameClicked("2003"))
        assertEquals(HomeContract.Screen.GameDetail("2003"), (nth(homeEffects, 1) as HomeContract.SideEffect.Navigate).screen)

        // Pull to refresh loads the first page again.
        feed.dispatch(ContentStreamContract.Action.LoadContent(true, 0))
        // isRefreshing is set as soon as the action is dispatched, before any looper run.
        assertTrue(feed.currentState.isRefreshing)
        // The refresh replaces the list instead of appending to it, so the count stays at 17.
        assertEquals(17, await("refresh") { feed.currentState.takeIf { !it.isRefreshing }?.contentItems }.size)
    }

    /**
     * The story id is passed as the store's parameter. The store loads that story on its own, with
     * no action sent.
     */
    private fun news(storyId: String) = koin.get<NewsContract.Store> { parametersOf(storyId) }

    @Test
    fun newsStoryShowsItsBodyRelatedStoriesBoxScoreAndVideoAndSharesItsLink() {
        val news = news("2001")
        val effects = effects(news)
        // Both flags must be cleared, because the story and its related stories load separately.
        val state = await("story") { news.currentState.takeIf { !it.mainStoryInProgress && !it.relatedStoriesInProgress } }

        assertEquals("CARTER THROWS THREE SCORES IN WIN OVER NORTHFIELD", state.storyTitle)
        assertTrue((state.newsStoryBody.first() as TextContentItem.Text).text.contains("Jalen Carter threw three touchdowns."))
        // The other football stories, newest first.
        assertEquals(listOf("2005", "2002"), state.relatedNews.map { it.id })
        assertEquals(listOf("https://athletics.example/boxscore.aspx?id=1001"), state.boxscores.orEmpty().map { it.boxscore })
        // Both buttons show because story 2001 has a video and links.
        assertTrue(state.displayPlayButton && state.displayAdditionalLinksCta)

        news.dispatch(NewsContract.Action.OnShareClicked)
        // The shared link ends in the slug of the story's title.
        assertTrue((nth(effects, 1) as NewsContract.SideEffect.ShareContent).contentLinkUrl.endsWith("/carter-throws-three-scores-in-win-over-northfield.aspx"))
        news.dispatch(NewsContract.Action.OnPlayVideoClicked)
        // Play opens the video attached to the story, id 801.
        assertEquals(NewsContract.Screen.MediaPlayer("801", MediaType.VIDEO), (nth(effects, 2) as NewsContract.SideEffect.Navigate).screen)
        news.dispatch(NewsContract.Action.OnRelatedStoryClicked("2005"))
        assertEquals(NewsContract.Screen.Story("2005"), (nth(effects, 3) as NewsContract.SideEffect.Navigate).screen)
    }

    @Test
    fun storyLinksSheetListsTheStorysLinksAndOpensOne() {
        val news = news("2001")
        val effects = effects(news)
        // Only the main story is needed here, because the links come from it.
        await("story") { news.currentState.takeIf { !it.mainStoryInProgress } }
        news.dispatch(NewsContract.Action.OnNewsLinksCtaClicked)
        assertEquals(NewsContract.Screen.NewsLinksDialog, (nth(effects, 1) as NewsContract.SideEffect.Navigate).screen)

        // The sheet store takes no parameter, and its newsLinks are read without await. It is
        // expected to hold the open story's links as soon as it is resolved.
        val sheet = koin.get<NewsLinksContract.Store>()
        val sheetEffects = effects(sheet)
        // A document link is read in place of a plain one.
        assertEquals(
            listOf("Box Score" to "https://athletics.example/boxscore.aspx?id=1001", "Game Notes" to "https://athletics.example/documents/notes-1001.pdf"),
            sheet.currentState.newsLinks.map { it.title to it.url })
        // The second link, the PDF, is opened as-is in the web view.
        sheet.dispatch(NewsLinksContract.Action.OnNewsLinkClicked(sheet.currentState.newsLinks[1]))
        assertEquals(NewsLinksContract.Screen.WebView("https://athletics.example/documents/notes-1001.pdf"),
            (nth(sheetEffects, 1) as NewsLinksContract.SideEffect.Navigate).screen)
    }

    @Test
    fun galleryShowsItsPhotosMovesBetweenThemAndSharesOne() {
        val gallery = koin.get<GalleryContract.Store>()
        val effects = effects(gallery)
        // A game opens its gallery with a photo count of 0: every photo the server holds is loaded.
        gallery.dispatch(GalleryContract.Action.Init("701", 0))
        val state = await("gallery") { gallery.currentState.takeIf { !it.inProgress && it.galleryItems.isNotEmpty() } }

        // The title is "<position> of <count>": the first photo gives "1 of 6", and
        // galleryItems[2] below gives "3 of 6".
        assertEquals("1 of 6", state.photoNumberTitle)
        assertEquals("CARTER DROPS BACK", state.currentlyDisplayedItem?.title)
        gallery.dispatch(GalleryContract.Action.OnImageChanged(state.galleryItems[2]))
        assertEquals("3 of 6", gallery.currentState.photoNumberTitle)
        assertEquals("DEFENSE CELEBRATES", gallery.currentState.currentlyDisplayedItem?.title)
        gallery.dispatch(GalleryContract.Action.ShareClicked(gallery.currentState.currentlyDisplayedItem!!.url))
        // Sharing sends the URL of the photo currently shown, photo 3 of gallery 701.
        assertEquals(GalleryContract.SideEffect.ShareContent("https://athletics.example/images/galleries/701/3.jpg"), nth(effects, 1))
    }

    @Test
    fun socialPostsOpenInTheirAppOrAsAWebLinkAndWebLinksOpenOverHome() = runBlocking {
        val feed = koin.get<ContentStreamContract.Store>()
        feed.dispatch(ContentStreamContract.Action.LoadContent(false, 0))
        val video = await("feed") { feed.currentState.contentItems.filterIsInstance<ContentItem.YouTubePreview>().firstOrNull() }
        assertEquals("https://www.youtube.com/watch?v=yt-2002", video.contentUrl)

        val launcher = koin.get<ExternalContentLauncher>()
        launcher.launchExternalContent(video.contentUrl, SocialMediaType.YOUTUBE)
        // With no YouTube app installed, the launcher sends the post as a plain HTTP link.
        assertEquals(ExternalContentDirection.HttpLink(video.contentUrl), launcher.observeExternalContentDirections().first())
        // Registering the package with the shadow package manager makes the same call choose the
        // app instead. The data of the resulting intent is the post's URL.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = PackageUtilsKt.YOUTUBE_PACKAGE })
        launcher.launchExternalContent(video.contentUrl, SocialMediaType.YOUTUBE)
        val app = launcher.observeExternalContentDirections().first() as ExternalContentDirection.ExternalApp
        assertEquals(video.contentUrl, app.intent.dataString)

        // A web link with openTarget=system parses to a back stack that starts at Home and ends
        // with a WebView of the full URL.
        val screens = koin.get<DeepLinkRouter>().parseDeepLink(Url("https://conference.example/page?openTarget=system"))
        assertEquals(AppScreen.Home, screens.first())
        assertEquals("https://conference.example/page?openTarget=system", (screens.last() as AppScreen.WebView).url)
    }

    @Test
    fun aStoryTheServerDoesNotKnowShowsAnErrorAndTheFeedPastItsEndIsAnEmptyPage() {
        // The server has no story with id 9999, so the store ends with an error.
        val news = news("9999")
        val state = await("error") { news.currentState.takeIf { it.errorMessage != null } }
        assertFalse(state.mainStoryInProgress)
        // On error the story title stays empty, and loading is reported as finished.
        assertEquals("", state.storyTitle)

        // The server holds seventeen items, so the second page of fifty is empty.
        val page = runBlocking { koin.get<ContentStreamRepository>().getPagedContentStream(2, 0) }
        // An empty page comes back as Page.EmptyPage, not as an error.
        assertTrue(page.result is Page.EmptyPage)
    }
}
