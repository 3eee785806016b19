/*
 * Runs the app's config, schedule and auth API clients against the in-process StubServer and
 * checks the decoded responses. The clients come from the app's own apiModule and platformModule
 * through Koin. Before each test the stub server starts and a fresh global Koin is built, and Koin
 * is stopped after, so tests share no graph.
 */
package com.sydatia.shared.data.api

import android.app.Application
import com.sydatia.shared.data.api.auth.AuthApiClient
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.config.ConfigApiClient
import com.sydatia.shared.data.api.schedule.ScheduleApiClient
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.di.apiModule
import com.sydatia.shared.platformModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The app's API clients, from its own Koin modules, against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientsTest {
    private lateinit var koin: Koin

    @Before
    fun start() {
        StubServer.start()
        // startKoin registers a global context, so the @After stopKoin is required, or the next
        // test's startKoin fails because Koin is already started.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(apiModule(), platformModule())
        }.koin
    }

    @After
    fun stop() = stopKoin()

    /**
     * Any result other than Success ends the test with a ClassCastException here.
     */
    private fun <T> ApiResult<T>.value(): T = (this as ApiResult.Success).value

    @Test
    fun navigationConfigNamesTheTabs() = runBlocking {
        val navigation = koin.get<ConfigApiClient>().getAppNavigation().value()

        assertEquals(listOf("Home", "Schedule", "Media", "Tickets", "More"), navigation.bottomNavigation.map { it.title })
    }

    @Test
    fun scheduleIsFilteredBySportAndLocation() = runBlocking {
        val client = koin.get<ScheduleApiClient>()
        // The same sport is asked for with each location, so the asserts can check that the server
        // filters on both parameters.
        val home = client.getSchedules(sportShortName = "football", location = MatchLocationApiModel.HOME).value().schedules
        val away = client.getSchedules(sportShortName = "football", location = MatchLocationApiModel.AWAY).value().schedules

        assertTrue(home.isNotEmpty() && away.isNotEmpty())
        // Every home game must be football and marked HOME; away games are checked only for their
        // location.
        assertTrue(home.all { it.sport.shortName == "football" && it.location.han == MatchLocationApiModel.HOME })
        assertTrue(away.all { it.location.han == MatchLocationApiModel.AWAY })
    }

    @Test
    fun signInChecksThePassword() = runBlocking {
        val client = koin.get<AuthApiClient>()

        val tokens = client.signInWithEmail("subscriber@example.com", "Subscriber-1").value().tokens
        assertTrue(tokens.accessToken.isNotBlank() && tokens.idToken.isNotBlank())
        // The same account with a wrong password must come back as an ApiResult.Failure value, not
        // as tokens.
        assertTrue(client.signInWithEmail("subscriber@example.com", "wrong") is ApiResult.Failure)
    }
}
