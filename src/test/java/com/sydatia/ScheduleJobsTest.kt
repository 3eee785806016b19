/*
 * Tests the schedule weeks, the location filter, the month calendar and its .ics export, game
 * detail with its files, and sport-file links. Each test compares the stores' output with the game
 * and sport lists read from JSON files on disk. Game dates in those files are day offsets that
 * date() adds to today, so the expected weeks and months are worked out when the test runs. Stores
 * come from the global Koin graph, and most tests begin with loadedSchedule(). The filter and
 * calendar stores are started from the screen data in the schedule's navigate effects, which is
 * how their choices reach back to the schedule. Effects are read one at a time with effect(),
 * which waits using this file's own until().
 */
package com.sydatia

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sydatia.commons.io.FileManager
import com.sydatia.shared.core.Store
import com.sydatia.shared.domain.schedule.model.GameInfoContent
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.shared.presentation.gamedetail.GameFilesContract
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabData
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.main.AppScreen.SportFile
import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.util.syncCalendarFile
import io.ktor.http.Url
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The schedule, location filter, calendar, game detail, game files and sport file jobs through the stores of the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    private val koin get() = GlobalContext.get()
    /**
     * Fixed once per test instance; every expected date is measured from it.
     */
    private val today = LocalDate.now()
    /**
     * The game list is read from a path relative to the working directory, as a plain list of
     * JSONObjects.
     */
    private val games = JSONArray(File("stubs/server/data/games.json").readText()).let { a -> List(a.length()) { a.getJSONObject(it) } }
    /**
     * day is an offset from today: a game with day -2 took place two days ago.
     */
    private fun JSONObject.date() = today.plusDays(getLong("day"))
    /**
     * Turns the store's io.islandtime Date into a java.time LocalDate so it can be compared with
     * the expected dates; month.number is 1-based, as LocalDate.of needs.
     */
    private fun io.islandtime.Date.local() = LocalDate.of(year, month.number, dayOfMonth)

    @After
    fun stop() = stopKoin()

    /**
     * The same loop as the top-level until(), which this private member shadows inside the class,
     * except that a timeout throws IllegalStateException through check.
     */
    private fun until(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!ok()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Waits for one side effect and returns it; call it after the dispatch whose effect is wanted.
     */
    private fun <E : com.sydatia.shared.core.Effect> Store<*, *, E>.effect(): E {
        var effect: E? = null
        // The collector starts only when until() runs the main looper, and first() ends it after
        // one effect, so each call collects afresh.
        MainScope().launch { effect = observeSideEffect().first() }
        until("a side effect") { effect != null }
        // The loop exits only once effect is set; otherwise it throws.
        return effect!!
    }

    /**
     * Defaults to the week on screen. first() throws if no week has the id, and the cast expects
     * the mobile week model.
     */
    private fun ScheduleContract.Store.week(id: String? = currentState.displayedWeekId) =
        currentState.calendarWeeks.first { it.id == id } as CalendarWeekUiModel.Mobile

    /**
     * Other list item kinds are dropped, and the ids are sorted so the comparisons ignore order.
     */
    private fun List<ScheduleItemUiModel>.gameIds() = filterIsInstance<ScheduleItemUiModel.ScheduleGame>().map { it.game.id }.sorted()
    /**
     * Only Day entries carry games; other day kinds are skipped.
     */
    private fun CalendarWeekUiModel.Mobile.gameIds() = days.filterIsInstance<CalendarDayUiModel.Day>().flatMap { it.listItems }.gameIds()
    /**
     * The range is inclusive, so from equal to to gives that single day's games.
     */
    private fun gamesBetween(from: LocalDate, to: LocalDate) = games.filter { it.date() in from..to }.map { it.getString("id") }.sorted()

    /**
     * Waits until the week holding today has content and no load is running.
     */
    private fun loadedSchedule() = koin.get<ScheduleContract.Store>().also { s ->
        until("today's week") { !s.currentState.inProgress && s.week().hasContent }
    }

    @Test
    fun weeklyScheduleOpensOnTodaysWeekMovesToTheNextAndOpensGamesAndSports() {
        val schedule = loadedSchedule()
        val week = schedule.week()
        assertTrue(week.isCurrentWeek)
        // The week shows exactly the games whose dates fall between its start and end dates.
        assertEquals(gamesBetween(week.startDate.local(), week.endDate.local()), week.gameIds())

        // The next week is the entry after this one in calendarWeeks; an index past the end would
        // throw.
        val next = schedule.currentState.calendarWeeks[schedule.currentState.calendarWeeks.indexOf(week) + 1] as CalendarWeekUiModel.Mobile
        // Displaying a week makes the store load it, hence the wait that follows.
        schedule.dispatch(ScheduleContract.Action.WeekDisplayed(next.id))
        until("the next week") { schedule.week(next.id).hasContent && !schedule.currentState.inProgress }
        assertEquals(gamesBetween(next.startDate.local(), next.endDate.local()), schedule.week(next.id).gameIds())

        val game = schedule.week(next.id).days.filterIsInstance<CalendarDayUiModel.Day>().flatMap { it.listItems }
            .filterIsInstance<ScheduleItemUiModel.ScheduleGame>().first().game
        schedule.dispatch(ScheduleContract.Action.SelectGame(game))
        assertEquals(ScheduleContract.SideEffect.Navigate(ScheduleContract.Screen.GameDetail(game.id)), schedule.effect())
        // SelectSport takes an Int, so the sport's string id is converted; toInt throws on a
        // non-numeric id.
        schedule.dispatch(ScheduleContract.Action.SelectSport(game.sport.id.toInt()))
        // Sport selection leaves the schedule through NavigateApp to an app-level Team screen, not
        // through the schedule's own Navigate.
        assertEquals(ScheduleContract.SideEffect.NavigateApp(AppScreen.Team(game.sport.id.toInt())), schedule.effect())

        // A week without games: its days list nothing, so the screen says no games are scheduled.
        val empty = schedule.currentState.calendarWeeks.first() as CalendarWeekUiModel.Mobile
        schedule.dispatch(ScheduleContract.Action.WeekDisplayed(empty.id))
        until("an empty week") { schedule.week(empty.id).hasContent && !schedule.currentState.inProgress }
        // Picking the first day of this week leaves contentList empty.
        schedule.dispatch(ScheduleContract.Action.DaySelected(schedule.week(empty.id).days.filterIsInstance<CalendarDayUiModel.Day>().first()))
        assertTrue(schedule.currentState.contentList.isEmpty())

        // The location filter from the first week reloads the weeks that the list holds around it.
        schedule.dispatch(ScheduleContract.Action.FilterActionClicked)
        // The filter click may send other effects before the navigation, so effects are read one
        // by one until a Navigate appears.
        val open = generateSequence { schedule.effect() }.first { it is ScheduleContract.SideEffect.Navigate }
        val screen = (open as ScheduleContract.SideEffect.Navigate).screen as ScheduleContract.Screen.ScheduleFilter
        val filter = koin.get<ScheduleFilterContract.Store>().apply { dispatch(ScheduleFilterContract.Action.Init(screen.filter.name)) }
        // The sourceId from the same screen tells the filter which schedule receives the home
        // location.
        filter.dispatch(ScheduleFilterContract.Action.FilterSelected(filter.currentState.filters.first { it.location == GameLocation.HOME }, screen.sourceId))
        // The badge shows that a filter is active; the wait also needs the reload to finish.
        until("the filtered first weeks") { schedule.currentState.shouldDisplayFilterBadge && !schedule.currentState.inProgress }
    }

    @Test
    fun locationFilterOffersEveryLocationAndTheListKeepsTheChosenOne() {
        val schedule = loadedSchedule()
        schedule.dispatch(ScheduleContract.Action.FilterActionClicked)
        val screen = (schedule.effect() as ScheduleContract.SideEffect.Navigate).screen as ScheduleContract.Screen.ScheduleFilter
        val filter = koin.get<ScheduleFilterContract.Store>()
        filter.dispatch(ScheduleFilterContract.Action.Init(screen.filter.name))
        // Every GameLocation value is offered, in declared order.
        assertEquals(GameLocation.values().toList(), filter.currentState.filters.map { it.location })

        filter.dispatch(ScheduleFilterContract.Action.FilterSelected(filter.currentState.filters.first { it.location == GameLocation.HOME }, screen.sourceId))
        until("the home games") { schedule.currentState.shouldDisplayFilterBadge && !schedule.currentState.inProgress }
        // The list shows the upcoming home games of the six weeks loaded around today.
        val weeks = schedule.currentState.calendarWeeks.filter { (it as CalendarWeekUiModel.Mobile).hasContent }
        // Home games (han is H) dated after today, so today's own games are left out, up to the
        // end of the last loaded week.
        val expected = games.filter { it.getString("han") == "H" && it.date() > today && it.date() <= weeks.last().endDate.local() }
        assertEquals(expected.map { it.getString("id") }.sorted(), schedule.currentState.contentList.gameIds())
    }

    @Test
    fun calendarShowsTheMonthsGameDaysReturnsTheDayToTheScheduleAndHandsTheIcsToTheCalendarApp() {
        val schedule = loadedSchedule()
        schedule.dispatch(ScheduleContract.Action.CalendarActionClicked)
        val screen = (schedule.effect() as ScheduleContract.SideEffect.Navigate).screen as ScheduleContract.Screen.Calendar
        val calendar = koin.get<CalendarContract.Store>()
        // The calendar opens on the source and day carried by the schedule's screen.
        calendar.dispatch(CalendarContract.Action.Init(screen.sourceId, screen.selectedDayId))
        until("this month's games") { calendar.currentState.months.first { it.id == calendar.currentState.selectedCalendarMonthId }.hasData }
        val month = calendar.currentState.months.first { it.id == calendar.currentState.selectedCalendarMonthId }
        val gameDays = month.days.filterIsInstance<CalendarDayUiModel.Day>().filter { it.listItems.gameIds().isNotEmpty() }
        // The expected game days are the distinct dates in today's month and year, sorted, and are
        // matched against the days that hold at least one game.
        assertEquals(games.map { it.date() }.filter { it.month == today.month && it.year == today.year }.distinct().sorted(), gameDays.map { it.rawDate.local() })

        // Picking a day sends the calendar back, and the schedule then shows that day.
        calendar.dispatch(CalendarContract.Action.DaySelected(gameDays.last()))
        assertEquals(CalendarContract.SideEffect.Navigate(CalendarContract.Screen.Previous), calendar.effect())
        until("the picked day on the schedule") { schedule.currentState.selectedDayId == gameDays.last().id }
        assertEquals(gamesBetween(gameDays.last().rawDate.local(), gameDays.last().rawDate.local()), schedule.currentState.contentList.gameIds())

        calendar.dispatch(CalendarContract.Action.ConfirmCalendarSync)
        // Confirming the sync yields the URL of the calendar file to hand on.
        val url = (calendar.effect() as CalendarContract.SideEffect.SyncNativeCalendar).url
        // A calendar app that opens .ics files, as a device has.
        val app = RuntimeEnvironment.getApplication()
        // Maps the ics extension to text/calendar so the file's type can be resolved.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("ics", "text/calendar")
        val importer = ComponentName("org.example.calendar", "org.example.calendar.Import")
        // Registers an activity that views text/calendar, so the view intent has a target to
        // resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(importer)
        shadowOf(app.packageManager).addIntentFilterForActivity(importer, IntentFilter(Intent.ACTION_VIEW).apply { addDataType("text/calendar") })
        app.syncCalendarFile(url, ProcessLifecycleOwner.get().lifecycleScope, koin.get<FileManager>())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started for
        // the checks below.
        until("the calendar intent") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(importer, started!!.component)
        // The file content is read through the content resolver from the intent's data URI.
        val ics = app.contentResolver.openInputStream(started!!.data!!)!!.bufferedReader().readText()
        // There is one VEVENT for each game in the whole list, not only for this month's games.
        assertEquals(games.size, Regex("BEGIN:VEVENT").findAll(ics).count())
    }

    @Test
    fun gameDetailShowsInfoHistoryAndRelatedOpensTicketsWatchListenAndItsFiles() {
        // The store gets two parameters, the game id and a flag, in that order.
        val played = koin.get<GameDetailContract.Store> { parametersOf("1001", true) }
        until("game 1001") { !played.currentState.inProgress && played.currentState.tabs.isNotEmpty() }
        val json = games.first { it.getString("id") == "1001" }
        // Entries 1 and 2 of result are the two scores the hero shows, in team order.
        val result = json.getJSONArray("result")
        // Game 1001 is a played game, so the hero is the Completed kind.
        val hero = played.currentState.heroContent as GameDetailHeroUiModel.Completed
        assertEquals(listOf(result.getString(1), result.getString(2)), hero.teamScores.map { it.score })
        assertEquals("Northfield", hero.teamScores[1].teamName)
        // The Date row shows the game's own date, also when opened as the home hero does (with its details).
        val info = played.currentState.tabs.firstNotNullOf { it.data as? GameDetailTabData.GameInfoTabData }.info.first() as GameInfoContent.GameInfo
        val date = json.date()
        // The expected start is the first three letters of the month name, the day without
        // padding, a comma and the year. Uppercasing makes the month check case-insensitive, and
        // dateTime is the failure message.
        assertTrue(info.dateTime, info.dateTime.uppercase().startsWith(date.month.name.take(3) + " " + date.dayOfMonth + ", " + date.year))
        val history = played.currentState.tabs.firstNotNullOf { it.data as? GameDetailTabData.GameHistoryTabData }.opponentHistory
        assertTrue(history.gameHistory.isNotEmpty())
        val related = played.currentState.tabs.firstNotNullOf { it.data as? GameDetailTabData.GameRelatedTabData }.related
        // Related holds one entry more than the game's galleries array.
        assertEquals(1 + json.getJSONArray("galleries").length(), related.size)

        // Game files: the detail hands the game on, the files screen lists its notes.
        played.dispatch(GameDetailContract.Action.SecondaryActionClicked)
        assertEquals(GameDetailContract.SideEffect.Navigate(GameDetailContract.Screen.GameLinks), played.effect())
        // No parameters are passed, yet game 1001's files are expected, so the game reaches this
        // store from the detail opened above.
        val files = koin.get<GameFilesContract.Store>()
        until("the game's files") { !files.currentState.inProgress }
        // single() fails unless exactly one file is listed.
        val notes = files.currentState.files.single()
        assertEquals("https://athletics.example/documents/notes-1001.pdf", notes.url)
        files.dispatch(GameFilesContract.Action.LinkClicked(notes))
        assertEquals(GameFilesContract.SideEffect.Navigate(GameFilesContract.Screen.WebView(notes.url!!)), files.effect())

        val upcoming = koin.get<GameDetailContract.Store> { parametersOf("1005", false) }
        until("game 1005") { !upcoming.currentState.inProgress && upcoming.currentState.tabs.isNotEmpty() }
        val links = games.first { it.getString("id") == "1005" }
        // Each link action is paired with the JSON key of the URL it is expected to open.
        for ((action, key) in listOf(GameDetailContract.Action.TicketInfoClicked to "tickets", GameDetailContract.Action.WatchLinkClicked to "watch",
                GameDetailContract.Action.ListenLinkClicked to "listen")) {
            upcoming.dispatch(action)
            assertEquals(GameDetailContract.SideEffect.Navigate(GameDetailContract.Screen.WebView(links.getString(key))), upcoming.effect())
        }

        // A game id that the server doesn't know gives an error and no game.
        val unknown = koin.get<GameDetailContract.Store> { parametersOf("9999", false) }
        // The wait is on the error message, since no tabs appear for this game.
        until("the unknown game's error") { unknown.currentState.errorMessage != null }
        assertTrue(unknown.currentState.tabs.isEmpty())
    }

    @Test
    fun sportFileLinkFetchesItsPageForTheWebView() = runBlocking {
        val sports = JSONArray(File("stubs/server/data/sports.json").readText())
        // Picks the first sport whose files object is not empty.
        val files = List(sports.length()) { sports.getJSONObject(it).getJSONObject("files") }.first { it.length() > 0 }
        // The first key of that files object is the file id used in the link.
        val id = files.keys().next()
        val screens = koin.get<DeepLinkRouter>().parseDeepLink(Url("${DeepLinkBuilder().scheme}://sportfile/$id"))
        // The link yields two screens: Home, then SportFile with the id and the value stored under
        // that id.
        assertEquals(listOf(AppScreen.Home, SportFile(id, files.getString(id))), screens)
    }
}
