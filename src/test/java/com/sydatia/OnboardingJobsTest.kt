/*
 * Provides until() and effects(), the waiting and effect-collecting helpers that this file and
 * MoreTicketsJobsTest use. It then walks onboarding and favourite teams through stores taken from
 * the global Koin graph. until() moves Robolectric's paused main looper forward in 50 ms steps
 * while real time passes, so coroutines on Dispatchers.Main get to run; effects() appends a
 * store's side effects to a list from a coroutine on that same dispatcher. Each test sets up
 * effects() before dispatching and then waits on state or on effect counts. Several tests then
 * check what was stored through SettingsDao or SportRepository.
 */
package com.sydatia

import android.os.Looper
import com.sydatia.shared.core.Store
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.sports.SegmentRepositoryImpl
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract
import com.sydatia.shared.presentation.more.teams.model.FavoriteTeamsUiModel
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** Runs the main looper (the stores' dispatcher) with real time moving until [done] holds. */
internal fun until(what: String, done: () -> Boolean) {
    // The deadline is in wall-clock milliseconds. If done() already holds, the loop body never
    // runs and the looper is not advanced.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        // Checked before each step, so a wait gives up after about 20 s with an AssertionError
        // naming what it waited for.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Advances the main looper's clock by 50 ms and runs the tasks that come due, including
        // coroutines posted to Dispatchers.Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A short real pause lets work on other threads move on and post its results back to the
        // looper.
        Thread.sleep(20)
    }
}

/** The side effects a store sends from now on, as its fragment would receive them. */
internal fun <E : com.sydatia.shared.core.Effect> Store<*, *, E>.effects(): List<E> =
    mutableListOf<E>().also { list -> CoroutineScope(Dispatchers.Main).launch { observeSideEffect().collect { list += it } } }

/**
 * Onboarding as a guest (fan type, favourite sports, notification choices) and favourite teams, through the stores of
 * the Koin graph that the app's start builds, against the stand-in's config.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = stopKoin()

    @Test
    fun fanTypePickedAndSentAsTheTagsThatReplaceThePushTags() {
        // The two values are handed to the store's Koin definition as its parameters, in this
        // order.
        val store = koin.get<SegmentSelectionContract.Store> { parametersOf(NavParent.SPLASH, false) }
        val effects = store.effects()
        until("segments") { store.currentState.segments.isNotEmpty() }
        assertEquals(listOf("General News", "Ticket Offers"), store.currentState.segments.map { it.name })

        store.dispatch(SegmentSelectionContract.Action.ToggleSegmentSelection("custom.segment.tickets"))
        store.dispatch(SegmentSelectionContract.Action.Save)
        // Save sends both effects: first the tags, then the move to sport selection with the same
        // SPLASH parent.
        until("effects") { effects.size >= 2 }
        // Only the toggled segment id is in the tag set.
        assertEquals(SegmentSelectionContract.SideEffect.SetTags(setOf("custom.segment.tickets")), effects[0])
        assertEquals(SegmentSelectionContract.SideEffect.Navigate(SegmentSelectionContract.Screen.SportSelectionScreen(NavParent.SPLASH)), effects[1])
    }

    @Test
    fun aConfigWithoutSegmentsOffersTheBuiltInFanTypes() = runBlocking {
        val config = koin.get<ConfigRepository>()
        // Kotlin delegation forwards every ConfigRepository member to the real repository except
        // getSegments, which reports success with an empty list.
        val noSegments = object : ConfigRepository by config {
            override suspend fun getSegments() = RepositoryResult.success(emptyList<Segment>())
        }

        // With no segments from config, SegmentRepositoryImpl falls back to these four fan types,
        // in this order.
        assertEquals(listOf("Campus Student", "Campus Team Fan", "Alumni", "Season Ticket Holder"),
            SegmentRepositoryImpl(noSegments).getAllSegments().map { it.name })
    }

    @Test
    fun favouriteSportsThenTheirNotificationsThenHome() {
        val sports = koin.get<SportSelectionContract.Store> { parametersOf(NavParent.SPLASH) }
        val sportEffects = sports.effects()
        until("sports") { sports.currentState.sports.isNotEmpty() }
        assertEquals(listOf("Football", "Women's Basketball", "Men's Soccer"), sports.currentState.sports.map { it.name })

        // Sports are toggled by id. Only id 1 is chosen, and it is the one the notification screen
        // lists later.
        sports.dispatch(SportSelectionContract.Action.ToggleSportSelection("1"))
        sports.dispatch(SportSelectionContract.Action.Save)
        until("notification screen") { sportEffects.isNotEmpty() }
        assertEquals(SportSelectionContract.SideEffect.Navigate(SportSelectionContract.Screen.NotificationScreen(NavParent.SPLASH)), sportEffects[0])

        // Created as the notification screen would be after sport selection, hence the
        // SPORT_SELECTION parent.
        val notifications = koin.get<NotificationContract.Store> { parametersOf(NavParent.SPORT_SELECTION) }
        val effects = notifications.effects()
        until("favourite sports") { notifications.currentState.uiModels.isNotEmpty() }
        // Only the sport saved in the step before is listed.
        assertEquals(listOf("1"), notifications.currentState.uiModels.map { it.id })
        notifications.dispatch(NotificationContract.Action.Continue)
        until("tags") { effects.isNotEmpty() }
        val tags = (effects[0] as NotificationContract.SideEffect.SetTags).tags
        // The tags must include default and exactly three tags with the prefix sports.1.; the
        // set's text is the failure message.
        assertTrue(tags.toString(), "default" in tags && tags.count { it.startsWith("sports.1.") } == 3)
        // Dispatched as the fragment does once the tags have been applied. The Home navigation
        // comes after this, as the second effect.
        notifications.dispatch(NotificationContract.Action.TagSetSuccess)
        until("home") { effects.size >= 2 }
        assertEquals(NotificationContract.SideEffect.Navigate(NotificationContract.Screen.Home), effects[1])
        // Reaching Home by this path leaves onboarding marked as done in settings.
        assertTrue(koin.get<SettingsDao>().onboardingCompleted)
    }

    @Test
    fun aSignedInFanSkippingSportsHasOnboardingSavedByTheServer() {
        // result!! throws if sign-in gave no result, which stops the test before the skip.
        runBlocking { koin.get<AuthRepository>().signInWithEmail("fan@example.com", "Fan-pass-2").result!! }
        val sports = koin.get<SportSelectionContract.Store> { parametersOf(NavParent.SPLASH) }
        val effects = sports.effects()
        // Checked before the skip, so the true value at the end comes from the skip.
        assertFalse(koin.get<SettingsDao>().onboardingCompleted)
        // Skip goes straight to Home without the notification screen.
        sports.dispatch(SportSelectionContract.Action.Skip)
        until("home") { effects.isNotEmpty() }

        assertEquals(SportSelectionContract.SideEffect.Navigate(SportSelectionContract.Screen.Home), effects[0])
        assertTrue(koin.get<SettingsDao>().onboardingCompleted)
    }

    @Test
    fun favouriteTeamsToggledReorderedAndSavedShowOnMore() {
        val store = koin.get<FavoriteTeamsContract.Store>()
        val effects = store.effects()
        // The list mixes team rows with other entries such as the favourites header, so the wait
        // looks for a team row.
        until("teams") { store.currentState.listItems.any { it is FavoriteTeamsUiModel.TeamUiModel } }
        // Looks the row up in the current state on every call, so ids and positions follow the
        // latest list; first() throws if no team has that name.
        fun row(name: String) = store.currentState.listItems.filterIsInstance<FavoriteTeamsUiModel.TeamUiModel>().first { it.uiModel.name == name }

        store.dispatch(FavoriteTeamsContract.Action.OnFavoriteToggled(row("Football").id))
        store.dispatch(FavoriteTeamsContract.Action.OnFavoriteToggled(row("Men's Soccer").id))
        // Soccer moved above football, right under the favourites header.
        store.dispatch(FavoriteTeamsContract.Action.OnFavoriteRearranged(row("Men's Soccer").id, 1))
        store.dispatch(FavoriteTeamsContract.Action.SaveClicked)
        // The two effects may come in either order, so each one is waited for by its type.
        until("saved") { effects.any { it is FavoriteTeamsContract.SideEffect.Navigate } && effects.any { it is FavoriteTeamsContract.SideEffect.AddTags } }

        val tags = effects.filterIsInstance<FavoriteTeamsContract.SideEffect.AddTags>().single().tags
        // Each sports tag is split on dots and its second part is kept; for example, sports.3.x
        // gives 3. The two chosen teams give ids 1 and 3.
        assertEquals(setOf("1", "3"), tags.filter { it.startsWith("sports.") }.map { it.split(".")[1] }.toSet())
        // The saved favourites follow the new order: Men's Soccer, moved to the top, comes first,
        // so 3 comes before 1.
        assertEquals(listOf("3", "1"), runBlocking { koin.get<SportRepository>().getFavoriteSports().result!!.map { it.id } })
        val more = koin.get<MoreContract.Store>()
        until("more") { more.currentState.favoriteSports.isNotEmpty() }
        // More lists the favourites by name in this order, which differs from the saved order
        // checked above.
        assertEquals(listOf("Football", "Men's Soccer"), more.currentState.favoriteSports.map { it.name })
    }
}
