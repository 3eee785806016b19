/*
 * Drives the app's sign-in and account stores (splash, email sign-in, single sign-on, sign-up,
 * subscriber login, account settings, sport notifications) and AuthRepository through the Koin
 * graph, and checks what ends up in store state, AuthDao and SettingsDao. Each test dispatches
 * actions, then polls with waitFor, which runs the Robolectric main looper until a reader returns
 * non-null. effects() records a store's side effects into a synchronized list, and next() takes
 * the first match of a type and removes it, so repeated calls walk forward through the effects.
 * Repository calls go through call(), which runs them on a background thread while the test thread
 * keeps the main looper turning. After every test the failure property is cleared and Koin is
 * stopped, so no graph carries over to the next test.
 */
package com.sydatia

import android.os.Looper
import androidx.navigation.findNavController
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Store
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.model.NotificationTag
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.accountsettings.model.AccountSettingsUiModel
import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationContract
import com.sydatia.shared.presentation.auth.AllAccessLoginContract
import com.sydatia.shared.presentation.auth.CreateAccountContract
import com.sydatia.shared.presentation.auth.SignInContract
import com.sydatia.shared.presentation.auth.SignupContract
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.splash.SplashContract
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CompletableFuture

/** Splash, sign-in, single sign-on, sign-up, subscriber login, token refresh and account jobs through the app's Koin graph, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * A getter, not a stored value: each access reads the current GlobalContext, so the DAOs and
     * repository below are always resolved from the graph that is running at that moment, not from
     * one that a previous test stopped.
     */
    private val koin get() = GlobalContext.get()
    private val authDao get() = koin.get<AuthDao>()
    private val settings get() = koin.get<SettingsDao>()
    private val auth get() = koin.get<AuthRepository>()

    @After
    fun stop() {
        // Clearing the property here, as well as in the config test itself, means a failure flag
        // cannot leak into later tests even when that test fails before it reaches its own clear.
        System.clearProperty("stubserver.fail")
        stopKoin()
    }

    /** Runs the main looper until [value] gives a non-null result. */
    private fun <T> waitFor(value: () -> T?): T {
        // The limit is 20 seconds of real time; each pass advances the paused main looper by 50 ms
        // and then sleeps 20 ms so that background threads, such as HTTP requests and call()'s
        // future, can make progress.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The reader is checked before the looper is idled, so a value that is already there
            // returns at once without running any queued work.
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Throwing AssertionError makes a timeout show up as an ordinary test failure.
        throw AssertionError("timed out")
    }

    /**
     * launch uses the store itself as its coroutine scope. The list is synchronized because the
     * collector appends from the store's coroutine while next() reads and removes on the test
     * thread. Effects sent before this call are not recorded.
     */
    private fun <E : Effect> Store<*, *, E>.effects(): MutableList<E> =
        Collections.synchronizedList(mutableListOf<E>()).also { list -> launch { observeSideEffect().collect { list += it } } }

    /**
     * toList() takes a snapshot so the filter does not iterate the live list while the collector
     * appends. Example: with [Navigate, InitAirshipFavSports] recorded,
     * next<InitAirshipFavSports>() returns the second entry and leaves Navigate for a later call.
     */
    private inline fun <reified T> MutableList<*>.next(): T = waitFor { toList().filterIsInstance<T>().firstOrNull() }.also { remove(it) }

    /** A repository call off the main thread (the app's event collectors run on it) while the main looper runs. */
    private fun <T> call(block: suspend () -> T): T {
        // supplyAsync runs the block on the common fork-join pool, and runBlocking turns the
        // suspend call into a blocking one there.
        val job = CompletableFuture.supplyAsync { runBlocking { block() } }
        // runCatching wraps the outcome in a Result, which is never null. This lets a block that
        // returns null (as getUser does after a failed refresh) still end the wait. getOrThrow
        // rethrows a failure, wrapped by get() in an ExecutionException, on the test thread.
        return waitFor { if (job.isDone) runCatching { job.get() } else null }.getOrThrow()
    }

    /**
     * If sign-in does not produce User.Registered, the cast throws inside call() and the test
     * fails there.
     */
    private fun signIn(email: String, password: String) = call { auth.signInWithEmail(email, password).result as User.Registered }

    @Test
    fun splashFirstRunGoesOnAsGuestAndLaterRunsGoOnByThemselves() {
        val first = koin.get<SplashContract.Store>()
        val effects = first.effects()
        // The first store must send ProcessDeepLink first. next() removes it, so the Navigate read
        // after ContinueAsGuest is the one that the guest choice produced.
        effects.next<SplashContract.SideEffect.ProcessDeepLink>()
        assertTrue(first.currentState.showAuthButtons)
        assertEquals(null, first.currentState.errorMessage)

        first.dispatch(SplashContract.Action.ContinueAsGuest)
        assertEquals(SplashContract.Screen.SegmentSelection, effects.next<SplashContract.SideEffect.Navigate>().screen)
        // Continuing as guest must persist skipSplash. The second store resolved below is expected
        // to read it and navigate to Home by itself, without showing the auth buttons.
        assertTrue(settings.skipSplash)

        val later = koin.get<SplashContract.Store>()
        assertEquals(SplashContract.Screen.Home, later.effects().next<SplashContract.SideEffect.Navigate>().screen)
        assertFalse(later.currentState.showAuthButtons)
    }

    @Test
    fun splashShowsAConfigFailureAndRetryLoadsTheConfig() {
        // The property holds the config request path, and the test server fails that path. The
        // store should then surface the message "Service unavailable" and hold no data.
        System.setProperty("stubserver.fail", "/services/config.ashx/sydatia-app")
        val store = koin.get<SplashContract.Store>()
        assertEquals("Service unavailable", waitFor { store.currentState.errorMessage })
        assertNull(store.currentState.data)

        // The property is cleared before Retry, so the same store's second config load succeeds.
        // Waiting on data blocks until that load lands.
        System.clearProperty("stubserver.fail")
        store.dispatch(SplashContract.Action.Retry)
        waitFor { store.currentState.data }
        assertNull(store.currentState.errorMessage)
        assertTrue(store.currentState.showAuthButtons)
    }

    @Test
    fun emailSignInRefusesBadInputThenStoresTokensAndReturnsToTheCaller() {
        val store = koin.get<SignInContract.Store>()
        val effects = store.effects()
        // Init records ACCOUNT_SETTINGS as the parent, which comes back in the Previous screen on
        // success.
        store.dispatch(SignInContract.Action.Init(NavParent.ACCOUNT_SETTINGS))
        // With email and password still empty, LoginClicked only marks the input invalid.
        store.dispatch(SignInContract.Action.LoginClicked)
        assertFalse(store.currentState.isInputValid)

        store.dispatch(SignInContract.Action.SetEmail("subscriber@example.com"))
        store.dispatch(SignInContract.Action.SetPassword("Wrong-pass-0"))
        store.dispatch(SignInContract.Action.LoginClicked)
        // A wrong password reaches the server, and the store shows the server's error text.
        assertEquals("Incorrect username or password.", waitFor { store.currentState.errorMessage })

        // ClearError removes the earlier message, so the successful attempt that follows starts
        // with no error shown.
        store.dispatch(SignInContract.Action.ClearError)
        store.dispatch(SignInContract.Action.SetPassword("Subscriber-1"))
        store.dispatch(SignInContract.Action.LoginClicked)
        assertEquals(SignInContract.Screen.Previous(NavParent.ACCOUNT_SETTINGS, didSignIn = true), effects.next<SignInContract.SideEffect.Navigate>().screen)
        // The account's favourites are read, then seeded as push tags.
        assertEquals(listOf("default", "sports.1.football"), effects.next<SignInContract.SideEffect.InitAirshipFavSports>().favSports)
        // A successful sign-in stores both tokens and marks onboarding as completed in the
        // settings.
        assertTrue(authDao.accessToken != null && authDao.refreshToken != null && settings.onboardingCompleted)
        val user = call { auth.getUser().result } as User.Registered
        assertEquals(listOf("subscriber@example.com", "Avery"), listOf(user.email, user.firstName))
    }

    @Test
    fun singleSignOnCodeFromTheProviderPageCompletesSignIn() {
        val store = koin.get<SignInContract.Store>()
        val effects = store.effects()
        store.dispatch(SignInContract.Action.Init(NavParent.ACCOUNT_SETTINGS))
        // This action sends a WebView screen whose url is the provider's sign-in page.
        store.dispatch(SignInContract.Action.GoogleSignInClicked)
        val page = (effects.next<SignInContract.SideEffect.Navigate>().screen as SignInContract.Screen.WebView).url

        // The provider's page signs in its user and sends the browser back with a code.
        val location = (URL(page).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        // substringAfter keeps everything after the first "code=". For example,
        // "…/callback?code=abc" gives "abc", so this expects the code to be the last query
        // parameter.
        val code = location.substringAfter("code=")

        // A second store plays the screen that the callback opens. Passing the code to Init
        // finishes the sign-in without any email or password.
        val callback = koin.get<SignInContract.Store>()
        val callbackEffects = callback.effects()
        callback.dispatch(SignInContract.Action.Init(NavParent.ACCOUNT_SETTINGS, code))
        assertEquals(SignInContract.Screen.Previous(NavParent.ACCOUNT_SETTINGS, didSignIn = true), callbackEffects.next<SignInContract.SideEffect.Navigate>().screen)
        assertEquals("subscriber@example.com", (call { auth.getUser().result } as User.Registered).email)
    }

    @Test
    fun signUpRefusesAMalformedEmailThenCreateAccountMovesDeviceFavourites() {
        val config = koin.get<ConfigRepository>()
        // These favourites are saved while no one is signed in, so they belong to the device. The
        // sign-up below is expected to move them onto the new account.
        call { config.saveFavoriteSports(listOf("sports.2.wbball")) }

        val signup = koin.get<SignupContract.Store>()
        val effects = signup.effects()
        signup.dispatch(SignupContract.Action.Init(NavParent.SPLASH))
        // "casey.test@example" has no dot after the @ part, and ContinueClicked rejects it.
        signup.dispatch(SignupContract.Action.SetEmail("casey.test@example"))
        signup.dispatch(SignupContract.Action.ContinueClicked)
        assertFalse(signup.currentState.isEmailValid)
        signup.dispatch(SignupContract.Action.SetEmail("casey.test@example.com"))
        signup.dispatch(SignupContract.Action.ContinueClicked)
        val next = effects.next<SignupContract.SideEffect.Navigate>().screen as SignupContract.Screen.CreateAccount
        assertEquals("casey.test@example.com", next.email)

        // The navParent that the CreateAccount screen carries (SPLASH here) is passed as the
        // store's parameter. It comes back in AccountSettings(SPLASH) after Submit.
        val create = koin.get<CreateAccountContract.Store> { parametersOf(next.navParent) }
        val createEffects = create.effects()
        create.dispatch(CreateAccountContract.Action.SetEmailAddress(next.email))
        create.dispatch(CreateAccountContract.Action.SetName("Casey Test"))
        create.dispatch(CreateAccountContract.Action.SetPassword("Casey-pass-4"))
        create.dispatch(CreateAccountContract.Action.SetConfirmPassword("Casey-pass-4"))
        create.dispatch(CreateAccountContract.Action.Submit)
        assertEquals(CreateAccountContract.Screen.AccountSettings(NavParent.SPLASH), createEffects.next<CreateAccountContract.SideEffect.Navigate>().screen)
        // Signed in now, so the favourites come from the account.
        assertEquals(listOf("sports.2.wbball"), call { config.getFavoriteSports() })
        // The stored first name is the first word of the name that was set: "Casey Test" gives
        // "Casey".
        assertEquals("Casey", (call { auth.getUser().result } as User.Registered).firstName)
    }

    @Test
    fun subscriberLoginAndPasswordReset() {
        val store = koin.get<AllAccessLoginContract.Store>()
        val effects = store.effects()
        store.dispatch(AllAccessLoginContract.Action.SetEmail("fan@example.com"))
        store.dispatch(AllAccessLoginContract.Action.SetPassword("Subscriber-1"))
        store.dispatch(AllAccessLoginContract.Action.LoginClicked)
        // This email and password are refused by subscriber login, and no subscriber token is
        // stored.
        assertEquals("Sign in failed.", waitFor { store.currentState.errorMessage })
        assertNull(authDao.allAccessToken)

        // Only the email changes here. The store keeps the password that was set before.
        store.dispatch(AllAccessLoginContract.Action.SetEmail("subscriber@example.com"))
        store.dispatch(AllAccessLoginContract.Action.LoginClicked)
        assertEquals(AllAccessLoginContract.Screen.Previous, effects.next<AllAccessLoginContract.SideEffect.Navigate>().screen)
        assertTrue((call { auth.getAllAccessUser().result } as User.Registered).hasActiveSubscription)

        store.dispatch(AllAccessLoginContract.Action.ForgotPasswordClicked)
        store.dispatch(AllAccessLoginContract.Action.SetRecoveryEmail("subscriber@example.com"))
        store.dispatch(AllAccessLoginContract.Action.ResetPasswordClicked)
        // waitFor waits for non-null, so takeIf turns false into null until the forgot-password
        // dialog has closed.
        waitFor { (!store.currentState.showForgotPasswordDialog).takeIf { it } }
        assertNull(store.currentState.errorMessage)
    }

    @Test
    fun tokenRefreshOn401AndAFailedRefreshSignsOutToTheSplash() {
        // The activity is started with no deep link, so that the sign-out navigation to the splash
        // can be checked on its nav controller.
        val activity = AppStart.launch(null)
        signIn("fan@example.com", "Fan-pass-2")

        // The server answers a request made with "expired" as 401. The repository is expected to
        // refresh and retry, leaving a new access token.
        authDao.accessToken = "expired"
        assertEquals("fan@example.com", (call { auth.getUser().result } as User.Registered).email)
        assertNotEquals("expired", authDao.accessToken)

        // With the refresh token also rejected, the refresh fails. getUser then gives no user, and
        // the app clears the tokens and navigates to the splash fragment.
        authDao.accessToken = "expired"
        authDao.refreshToken = "revoked"
        assertNull(call { auth.getUser().result })
        waitFor { authDao.accessToken == null && activity.findNavController(R.id.main_container).currentDestination?.id == R.id.splash_fragment }
    }

    @Test
    fun accountSettingsShowsTheAccountTogglesAutoplayAndSignsOut() {
        // Both an email sign-in and a subscriber sign-in are done, so the settings show a
        // logged-in user and isAllAccessLoggedIn is true.
        signIn("subscriber@example.com", "Subscriber-1")
        call { auth.allAccessSignIn("subscriber@example.com", "Subscriber-1") }
        val store = koin.get<AccountSettingsContract.Store>()
        val effects = store.effects()
        val account = waitFor { store.currentState.account as? AccountSettingsUiModel.LoggedInUser }
        assertEquals(listOf("FOOTBALL"), account.favoriteSports.map { it.name })
        assertTrue(store.currentState.isAllAccessLoggedIn)

        // The current value is read first, so the toggle check holds whatever the default is.
        val autoplay = settings.videoAutoplayEnabled
        store.dispatch(AccountSettingsContract.Action.ToggleVideoAutoplay)
        assertEquals(!autoplay, settings.videoAutoplayEnabled)
        store.dispatch(AccountSettingsContract.Action.PrivacyPolicyClicked)
        assertTrue(effects.next<AccountSettingsContract.SideEffect.Navigate>().screen is AccountSettingsContract.Screen.WebView)

        // The subscriber sign-out is confirmed first. The guest model only appears after the
        // account sign-out that follows.
        store.dispatch(AccountSettingsContract.Action.ConfirmAllAccessSignOutClicked)
        waitFor { (!store.currentState.isAllAccessLoggedIn).takeIf { it } }
        store.dispatch(AccountSettingsContract.Action.ConfirmSignOutClicked)
        waitFor { store.currentState.account as? AccountSettingsUiModel.Guest }
        assertNull(authDao.accessToken)
    }

    @Test
    fun deleteAccountConfirmsAndShowsAnErrorWhenItFails() {
        // This account is deleted by the test. Afterwards the server refuses sign-in for it with
        // "User does not exist.".
        signIn("guest.parent@example.com", "Parent-pass-3")
        val store = koin.get<AccountSettingsContract.Store>()
        store.dispatch(AccountSettingsContract.Action.DeleteAccountClicked)
        assertTrue(store.currentState.shouldShowDeleteAccountDialog)
        store.dispatch(AccountSettingsContract.Action.ConfirmDeleteAccountClicked)
        // The wait lasts until both the token is cleared and the confirmation dialog is closed.
        waitFor { (authDao.accessToken == null && !store.currentState.shouldShowDeleteAccountDialog).takeIf { it } }
        assertEquals("User does not exist.", call { auth.signInWithEmail("guest.parent@example.com", "Parent-pass-3").error?.cause?.message })

        // Signed out, the delete fails and its error dialog shows.
        store.dispatch(AccountSettingsContract.Action.DeleteAccountClicked)
        store.dispatch(AccountSettingsContract.Action.ConfirmDeleteAccountClicked)
        // A failed delete sets an error message and also closes the confirmation dialog.
        waitFor { store.currentState.errorMessage }
        assertFalse(store.currentState.shouldShowDeleteAccountDialog)
    }

    @Test
    fun sportNotificationTogglesChangeThePushTags() {
        signIn("fan@example.com", "Fan-pass-2")
        // The parameters are sport id 1 and the tags already subscribed. Only GAME_START therefore
        // starts selected, and sport 1 is titled Football.
        val store = koin.get<SportNotificationContract.Store> { parametersOf(1, setOf("sports.1.game_start")) }
        val effects = store.effects()
        val items = waitFor { store.currentState.uiModels.takeIf { it.isNotEmpty() } }
        assertEquals("Football", store.currentState.toolbarTitle)
        assertEquals(listOf(NotificationTag.GAME_START), items.filter { it.isSelected }.map { it.notificationTag })

        // Turning NEWS on sends an AddTag of the form "sports.<sport>.<tag>", which is
        // "sports.1.news" here.
        store.dispatch(SportNotificationContract.Action.ItemToggled(items.first { it.notificationTag == NotificationTag.NEWS }))
        assertEquals("sports.1.news", effects.next<SportNotificationContract.SideEffect.AddTag>().tagKey)
        // The account's favourites on the server follow the toggles.
        waitFor { call { koin.get<ConfigRepository>().getFavoriteSports() }.takeIf { it == listOf("sports.1.news") } }
        // uiModels is read again because the NEWS item in the earlier list still has the state
        // from before the first toggle.
        store.dispatch(SportNotificationContract.Action.ItemToggled(store.currentState.uiModels.first { it.notificationTag == NotificationTag.NEWS }))
        assertEquals("sports.1.news", effects.next<SportNotificationContract.SideEffect.RemoveTag>().tagKey)
        waitFor { call { koin.get<ConfigRepository>().getFavoriteSports() }.takeIf { it.isEmpty() } }
    }
}
