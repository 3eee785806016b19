/*
 * Robolectric tests that take the shared presentation stores straight from the running Koin graph,
 * dispatch their actions and wait on their state and side effects; one test instead launches the
 * app on a roster link and reads the Compose text on screen. await is the single synchronisation
 * point: it advances the main looper in 50 ms steps until a probe returns non-null, and fails
 * after 20 s. Navigation is followed by reading a store's Navigate side effect and building the
 * next store from the values it carries, as the screen would. Expected lists are fixed ids, titles
 * and URLs from the data loaded in tests.
 */
package com.sydatia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Store
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabData
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract
import com.sydatia.shared.presentation.roster.filter.RosterSortContract
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.presentation.roster.search.RosterSearchContract
import com.sydatia.shared.presentation.roster.search.model.SearchResultUiModel
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonPickerArgs
import com.sydatia.shared.presentation.roster.social.PlayerSocialContract
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.presentation.sports.SportLinksContract
import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Team hub, team schedule, sport links and roster jobs from the app's start (its Koin graph), on what the stand-in server computed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class TeamJobsTest {
    /**
     * A getter, so each read goes to the current GlobalContext rather than a graph cached before
     * stopKoin.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = stopKoin()

    /** Runs the main looper (the stores' dispatcher) until [value] gives a result. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        // 20 s real-time limit for any single wait.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper's clock 50 ms and runs whatever falls due, which is
            // where the stores' work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The first non-null probe result ends the wait; null keeps polling.
            value()?.let { return it }
            // Gives work on other threads real time to progress before the next probe.
            Thread.sleep(50)
        }
        // e.g. await("roster") that never succeeds fails with "no roster".
        throw AssertionError("no $what")
    }

    /** The side effects a store sends, as its screen collects them. */
    private fun <E : Effect> effectsOf(store: Store<*, *, E>) = mutableListOf<E>().also { out -> store.launch { store.observeSideEffect().collect { out += it } } }

    /**
     * Every Text semantics string from all visible Compose roots in the activity's view tree.
     */
    private fun texts(activity: Activity): List<String> {
        val roots = mutableListOf<ViewRootForTest>()
        // Walks the whole view tree and keeps each shown view that is a Compose test root.
        fun find(v: View) { if (v is ViewRootForTest && v.isShown) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(activity.window.decorView)
        // Depth-first, a node's text before its children's, so the list order follows the
        // semantics tree.
        fun walk(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        // Measured and laid out first, so the semantics reflect the latest composition.
        return roots.flatMap { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun aRosterLinkOpensTheHubOnItsRosterPage() {
        // The app starts with the roster link as its launch link.
        val activity = AppStart.launch("${DeepLinkBuilder().scheme}://sport/1/roster")

        // The pager takes its start page once it has been laid out.
        texts(activity)
        // Gives the pager, now laid out, time to move to its start page before the text is read
        // again.
        AppStart.settle(3000)
        val shown = texts(activity)
        // Keeps only the four tab labels, so other on-screen text doesn't matter; the list also
        // checks their order.
        assertEquals(listOf("HOME", "SCHEDULE", "ROSTER", "MEDIA"), shown.filter { it in setOf("HOME", "SCHEDULE", "ROSTER", "MEDIA") })
        // The current season's players, by number.
        assertEquals(listOf("#1 MARCUS REED", "#7 JALEN CARTER", "#44 DEVIN OKAFOR"), shown.filter { it.startsWith("#") })
    }

    @Test
    fun teamScheduleBySeasonWithCalendarSync() {
        // Sport 1, with null as the second parameter.
        val schedule = koin.get<TeamScheduleContract.Store> { parametersOf(1, null) }
        // Collection starts before any dispatch, so the sync effect is caught.
        val effects = effectsOf(schedule)
        // Only game rows count; other item types in contentList are skipped.
        fun gameIds() = schedule.currentState.contentList.filterIsInstance<ScheduleItemUiModel.ScheduleGame>().map { it.game.id }

        // ifEmpty turns an empty list into null, so await keeps polling until games arrive.
        await("current season") { gameIds().ifEmpty { null } }
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005", "1006"), gameIds())
        schedule.dispatch(TeamScheduleContract.Action.SyncCalendar)
        val sync = await("calendar sync") { effects.filterIsInstance<TeamScheduleContract.SideEffect.SyncNativeCalendar>().firstOrNull() }
        // The URL itself is the failure message.
        assertTrue(sync.url, sync.url.startsWith("https://athletics.example/"))

        // The season picker lists the sport's seasons; picking last season reloads the list.
        schedule.dispatch(TeamScheduleContract.Action.SeasonPickerClicked)
        // as? yields null for any other Navigate screen, so only the picker ends the wait.
        val open = await("picker") { effects.filterIsInstance<TeamScheduleContract.SideEffect.Navigate>().firstOrNull()?.screen as? TeamScheduleContract.Screen.SeasonPicker }
        // Built from the four values the Navigate effect carries, as the picker screen would be.
        val picker = koin.get<SeasonPickerContract.Store> { parametersOf(SeasonPickerArgs(open.sourceId, open.sportId, open.selectedSeasonId, open.sourceScreen)) }
        val seasons = await("seasons") { picker.currentState.seasons.ifEmpty { null } }
        // Seasons are listed newest first.
        assertEquals(listOf("125", "124"), seasons.map { it.id })
        picker.dispatch(SeasonPickerContract.Action.OnSeasonClicked("124"))
        // Waits for exactly the one game of season 124, so a list still showing the current season
        // keeps polling.
        await("last season") { gameIds().takeIf { it == listOf("1007") } }
    }

    @Test
    fun sportLinksOfTheHubMenuAndASportWithout() {
        // Sport 1's links.
        val links = koin.get<SportLinksContract.Store> { parametersOf(1) }
        val effects = effectsOf(links)

        val shown = await("links") { links.currentState.links.ifEmpty { null } }
        assertEquals(listOf("Football Tickets", "Media Guide"), shown.map { it.title })
        links.dispatch(SportLinksContract.Action.SelectLink(shown.first()))
        // Selecting the first link should send an OpenUrl effect with its address.
        assertEquals("https://athletics.example/tickets/football", await("open") { effects.filterIsInstance<SportLinksContract.SideEffect.OpenUrl>().firstOrNull() }.url)

        // Men's soccer has no links: the hub shows no menu and the sheet lists none.
        val soccer = koin.get<TeamContract.Store> { parametersOf(3) }
        // Waits for the hub's tabs so the overflow flag is read only after the hub has loaded.
        await("soccer hub") { soccer.currentState.tabs.ifEmpty { null } }
        assertFalse(soccer.currentState.shouldDisplayOverflow)
        val none = koin.get<SportLinksContract.Store> { parametersOf(3) }
        // Waits until loading ends without an error, so the empty list means none rather than not
        // yet loaded.
        await("soccer links") { none.currentState.takeIf { !it.isLoading && it.errorMessage == null } }
        assertEquals(emptyList<Any>(), none.currentState.links)
    }

    @Test
    fun aSportWithNoSeasonsListedHasNoRosterOrSchedule() {
        // The seasons service lists none of men's soccer's: both tabs say so and hide their pickers and actions.
        val roster = koin.get<RosterContract.Store>().apply { dispatch(RosterContract.Action.Init(3)) }
        val schedule = koin.get<TeamScheduleContract.Store> { parametersOf(3, null) }
        // await returns the message itself, which is then compared.
        assertEquals("NO ROSTER FOR THIS TEAM.", await("no roster") { roster.currentState.emptyStateMessage })
        assertEquals("NO SCHEDULE FOR THIS TEAM.", await("no schedule") { schedule.currentState.emptyStateMessage })
        assertTrue(roster.currentState.hideActions && schedule.currentState.hideActions)
    }

    @Test
    fun aSportTheConfigDoesNotListEndsBothTabsWithAnError() {
        // Both stores get sport 9999 and should each end with an errorMessage.
        val roster = koin.get<RosterContract.Store>().apply { dispatch(RosterContract.Action.Init(9999)) }
        val schedule = koin.get<TeamScheduleContract.Store> { parametersOf(9999, null) }
        await("roster error") { roster.currentState.errorMessage }
        await("schedule error") { schedule.currentState.errorMessage }
        // Neither may still be loading once its error is shown.
        assertFalse(roster.currentState.inProgress || schedule.currentState.inProgress)
    }

    @Test
    fun rosterBySeasonFilteredSortedAndSearched() {
        val roster = koin.get<RosterContract.Store>()
        val effects = effectsOf(roster)
        fun names() = roster.currentState.personnel.map { it.title }
        // Clears earlier effects first, so a Navigate from an earlier step can't satisfy the wait,
        // then dispatches the action and waits for a Navigate to a screen of the given type.
        fun <S : RosterContract.Screen> opened(type: Class<S>, action: RosterContract.Action): S {
            effects.clear(); roster.dispatch(action)
            return await("$type") { effects.filterIsInstance<RosterContract.SideEffect.Navigate>().map { it.screen }.filterIsInstance(type).firstOrNull() }
        }
        roster.dispatch(RosterContract.Action.Init(1))
        await("roster") { names().ifEmpty { null } }
        // Initially ordered by number.
        assertEquals(listOf("#1 Marcus Reed", "#7 Jalen Carter", "#44 Devin Okafor"), names())

        val sort = opened(RosterContract.Screen.RosterSortScreen::class.java, RosterContract.Action.SortClicked)
        koin.get<RosterSortContract.Store>().apply {
            // Initialised with the values the Navigate effect carried.
            dispatch(RosterSortContract.Action.Init(sort.sourceId, sort.selectedFilter, sort.currentSort, sort.hasNumber, sort.hasPosition))
            // Options must be loaded before selecting, or the selection has nothing to apply to.
            await("sort options") { currentState.options.ifEmpty { null } }
            dispatch(RosterSortContract.Action.SelectItem(RosterSortOption.NAME))
        }
        // The NAME sort orders these three by last name, unlike the number order above.
        await("by name") { names().takeIf { it == listOf("#7 Jalen Carter", "#44 Devin Okafor", "#1 Marcus Reed") } }

        val pick = opened(RosterContract.Screen.SeasonPicker::class.java, RosterContract.Action.RosterDropdownClicked)
        // Picks season 124 and keeps its title, so the roster's season name can be checked against
        // it.
        val last = koin.get<SeasonPickerContract.Store> { parametersOf(SeasonPickerArgs(pick.sourceId, pick.sportId, pick.selectedId, pick.sourceScreen)) }.run {
            val seasons = await("roster seasons") { currentState.seasons.ifEmpty { null } }
            dispatch(SeasonPickerContract.Action.OnSeasonClicked("124"))
            seasons.first { it.id == "124" }.title
        }
        // Season 124's roster has a different set of players.
        await("last season") { names().takeIf { it == listOf("#38 Tom Brandt", "#7 Jalen Carter") } }
        assertEquals(last, roster.currentState.seasonName)

        // Search runs over the roster shown; a submitted search is kept in the database.
        val search = opened(RosterContract.Screen.RosterSearch::class.java, RosterContract.Action.SearchClicked)
        // Built from the search screen's Navigate values.
        val params = RosterSearchContract.RosterSearchStoreParams(search.filter, search.sportShortName)
        koin.get<RosterSearchContract.Store> { parametersOf(params) }.run {
            // Typed queries reach the store once it listens for results.
            val found = await("result") { dispatch(RosterSearchContract.Action.QueryTextTyped("carter")); currentState.searchResult as? SearchResultUiModel.Result }
            assertEquals(listOf("#7 Jalen Carter"), found.personnel.map { it.title })
            dispatch(RosterSearchContract.Action.QueryTextTyped("zzz"))
            // A query matching no one gives the Empty result.
            await("no result") { currentState.searchResult as? SearchResultUiModel.Empty }
            dispatch(RosterSearchContract.Action.OnSubmitClicked("Carter"))
            // Waits until the submitted query is set and its search has finished.
            await("submitted") { currentState.takeIf { it.searchQuery == "Carter" && !it.inProgress } }
        }
        // A new store with the same params starts on recent searches; only the submitted query is
        // listed, not the typed ones.
        val recent = koin.get<RosterSearchContract.Store> { parametersOf(params) }
        assertEquals(listOf("Carter"), await("recent") { recent.currentState.searchResult as? SearchResultUiModel.RecentSearches }.searches)

        val filter = opened(RosterContract.Screen.RosterFilterScreen::class.java, RosterContract.Action.FilterClicked)
        koin.get<RosterFilterContract.Store>().apply {
            // Initialised with the source, the selected sport's id and the current filter from the
            // Navigate effect.
            dispatch(RosterFilterContract.Action.Init(filter.sourceId, filter.selectedSport.id, filter.currentFilter))
            await("filter options") { currentState.options.ifEmpty { null } }
            dispatch(RosterFilterContract.Action.SelectItem(RosterFilter.COACHES))
        }
        // Waits for both the COACHES filter and a non-empty list, since the filter can change
        // before the new personnel load.
        await("coaches") { names().takeIf { roster.currentState.rosterFilter?.filter == RosterFilter.COACHES && it.isNotEmpty() } }
        assertEquals(listOf("Greg Holloway"), names())

        // Opened again, the roster keeps the sport's season and filter.
        val reopened = koin.get<RosterContract.Store>().apply { dispatch(RosterContract.Action.Init(1)) }
        // The new store should come back with the coaches filter and its personnel without being
        // given a filter.
        await("reopened") { reopened.currentState.takeIf { it.rosterFilter?.filter == RosterFilter.COACHES && it.personnel.isNotEmpty() } }
        // The season picked earlier is kept as well.
        assertEquals(last, reopened.currentState.seasonName)
    }

    @Test
    fun playerProfileWithBioStatsStoriesAndSocialLinks() {
        val profile = koin.get<PersonnelDetailContract.Store> {
            // A PLAYER profile for personnel "13"; the other strings are passed as the store takes
            // them.
            parametersOf(PersonnelDetailContract.PersonnelStoreParams(PersonnelType.PLAYER, "13", "125", "113", "football"))
        }
        val effects = effectsOf(profile)
        // Data of the first tab of the given type, or null until such a tab exists.
        fun <T> tab(type: Class<T>) = profile.currentState.tabs.map { it.data }.filterIsInstance(type).firstOrNull()

        // Waits until the bio has finished loading and has content.
        val bio = await("bio") { tab(PersonnelDetailTabData.Bio::class.java)?.takeIf { !it.isLoading && !it.isEmpty() } }
        assertEquals("Devin Okafor", profile.currentState.heroModel.title)
        // The stats list is the failure message, so a missing hometown shows what was there.
        assertTrue(bio.stats.toString(), bio.stats.any { it.value == "ATLANTA, GEORGIA" })
        val stories = await("stories") { tab(PersonnelDetailTabData.Stories::class.java)?.stories?.ifEmpty { null } }
        assertEquals(listOf("LATE FIELD GOAL SINKS FOOTBALL AT PINE VALLEY"), stories.map { it.title })

        // Five icons on the profile, the rest on the socials sheet; each opens its network's page.
        assertEquals(5, bio.socials.size)
        // Having more socials than the five icons shown, the profile offers the more button.
        assertTrue(bio.displayMoreSocialsButton)
        profile.dispatch(PersonnelDetailContract.Action.OnSocialMediaClicked(SocialMediaType.INSTAGRAM))
        // Clicking Instagram should navigate to a SocialMedia screen carrying the player's profile
        // URL.
        val social = await("social") { effects.filterIsInstance<PersonnelDetailContract.SideEffect.Navigate>().map { it.screen }.filterIsInstance<PersonnelDetailContract.Screen.SocialMedia>().firstOrNull() }
        assertEquals("https://www.instagram.com/dokafor44", social.url)
        // Taken without parameters; it should list the two socials beyond the five on the profile.
        val sheet = koin.get<PlayerSocialContract.Store>()
        val more = await("sheet") { sheet.currentState.socials.ifEmpty { null } }
        assertEquals(2, more.size)
    }
}
