/*
 * Hosts the app's navigation graph and bottom tab bar, and turns view model output into screens.
 * User input and deep links become MainContract actions sent through dispatchViewAction; each new
 * state is drawn in onViewStateUpdate, and each side effect in onViewEffect. Side effects carry an
 * AppScreen, which handleNavigation maps to a navigation destination with arguments or to a launch
 * of a feature handler, most of them behind checkForPermissionDisclosure. A destination-changed
 * listener then sets the status bar color and shows or hides the bottom container for the new
 * screen. The lifecycle callbacks register and unregister a local broadcast receiver, and they
 * pause media or enter picture-in-picture.
 */
package com.sydatia.ui.main

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import co.touchlab.kermit.Logger
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jwplayer.pub.api.license.LicenseUtil
import com.sydatia.R
import com.sydatia.commons.baseui.BaseActivity
import com.sydatia.commons.databinding.BindActivity
import com.sydatia.commons.extensions.addItem
import com.sydatia.commons.extensions.getAppScreen
import com.sydatia.commons.extensions.setBadge
import com.sydatia.commons.media.SydatiaJWPlayer
import com.sydatia.databinding.ActivityMainBinding
import com.sydatia.features.FanMakerListener
import com.sydatia.service.MediaPlayerService
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.main.MainContract
import com.sydatia.ui.extensions.checkForPermissionDisclosure
import com.sydatia.ui.extensions.getMessageDialog
import com.sydatia.ui.main.model.MainActivityUiModel
import com.sydatia.ui.more.MoreFragmentDirections
import com.sydatia.ui.permissions.LocationPermissions
import com.sydatia.ui.permissions.models.PermissionsDisclosureKeys
import com.sydatia.util.AirshipHandler
import com.sydatia.util.FeatureServiceProvider
import com.sydatia.util.NetworkConnectivityUtil
import com.sydatia.util.applyWindowInsets
import com.sydatia.util.launchUrl
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lint suppression is needed because the code fixes the orientation itself: portrait in
 * onCreate, and landscape or portrait in toggleFullScreen.
 */
@SuppressLint("SourceLockedOrientationActivity")
class MainActivity :
  BaseActivity<MainContract.State, MainContract.Action, MainContract.SideEffect, MainViewModel>(),
  NavigationHost, MediaProvider, SdkHost, MainListener, FanMakerListener {

  private val airshipHandler: AirshipHandler by inject()
  private val binding: ActivityMainBinding by BindActivity(R.layout.activity_main)
  /**
   * Bound into the layout in setupActivity; onViewStateUpdate and updateNetworkErrorUi write
   * errorMessage and networkError into it.
   */
  val uiModel: MainActivityUiModel = MainActivityUiModel()
  private val deepLinkRouter: DeepLinkRouter by inject()
  private val sydatiaPlayer: SydatiaJWPlayer by inject()
  internal val featureServiceProvider: FeatureServiceProvider by inject()
  private val adProvider: InterstitialAdProvider by inject()
  private val imageLoader: ImageLoader by inject()
  override val viewModel: MainViewModel by viewModel()
  private val locationPermissions: LocationPermissions by inject()
  /**
   * Compared against the request code in onRequestPermissionsResult to tell the location request
   * apart from other permission results.
   */
  val LOCATION_PERMISSION_REQUEST_CODE = LocationPermissions.LOCATION_PERMISSION_REQUEST_CODE
  private val networkConnectivityUtil: NetworkConnectivityUtil by inject()

  /**
   * Resolved on first use from the main_container fragment, so it must not be read before that
   * fragment exists in the inflated layout.
   */
  override val navController: NavController by lazy {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    navHostFragment.navController
  }

  override val rootView: View
    get() = binding.root

  /**
   * A new controller is built on every read, wrapping the current window and rootContent; hide,
   * show and the light-status-bar flag all go through it.
   */
  val insetsController: WindowInsetsControllerCompat
    get() = WindowInsetsControllerCompat(window, binding.rootContent)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Writes kitchenSink as false on every creation, replacing whatever value was stored before.
    getSharedPreferences("sidearmapp-umichigan", Context.MODE_PRIVATE).edit().putBoolean(
      "kitchenSink", false
    ).apply()

    // Set up JW player
    LicenseUtil().setLicenseKey(this, "YOUR_JWPLAYER_LICENSE_KEY")

    // Put below lines at the top of which ever activity is the entry point for the app
    installSplashScreen()
    // The splash screen is installed before super.onCreate, which the splash screen API requires.
    super.onCreate(savedInstanceState)
    // Starts in portrait; only toggleFullScreen switches to landscape.
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // apply window insets to any view living underneath the status bar
    binding.errorText.applyWindowInsets(true)

    // set up airship handler
    airshipHandler.startChannelListener()

    // Asks Airship to enable user notifications at startup; onRequestPermissionsResult calls this
    // again after every permission result.
    enableAirshipNotification()

    // The activity is passed both as the context and as the listener, so user id changes come back
    // through onFanMakerUserIdChange.
    featureServiceProvider.fanMakerHandler?.setFanMakerListener(this, this)

    // Paired with removeLifeCycleObserver in onDestroy, so the observer is attached only while
    // this activity lives.
    featureServiceProvider.fanMakerHandler?.addLifeCycleObserver(lifecycle)
    featureServiceProvider.ticketMasterHandler?.setUserCallback(TicketMasterUserCallback(this))
    // The answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
    locationPermissions.checkAndRequestPermission(this)
  }

  override fun onResume() {
    super.onResume()
    // The receiver is registered on every resume and unregistered in onPause, so deep link
    // broadcasts are handled only while the activity is in the foreground.
    registerReceivers()
    val currentDestination = this.navController.currentDestination?.id
    // Returning to home re-selects the item with id 0. Setting selectedItemId also runs the tab
    // listener, which dispatches TabSelected.
    if (currentDestination == R.id.home_fragment) {
      binding.mainTabLayout.selectedItemId = 0
    }
  }

  override fun onPause() {
    super.onPause()
    // Decides on picture-in-picture while the activity is still pausing and the player state is
    // still known.
    handleMediaPlayerState()
    unregisterReceivers()
  }

  override fun onStop() {
    super.onStop()
    // Unregisters again here, so the receiver is also removed when the activity stops.
    unregisterReceivers()

    // Pause jw player if user tried to leave app while listening to a live stream.
    if (sydatiaPlayer.isPlaying) {
      // Stopping pauses playback through the service, so audio does not keep running after the
      // user leaves the app.
      pauseMediaPlayer()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    featureServiceProvider.fanMakerHandler?.removeLifeCycleObserver(lifecycle)
    // Releases the connectivity listener together with the activity.
    networkConnectivityUtil.unregisterListener()
  }

  override fun setupActivity(savedInstanceState: Bundle?) {
    // The layout's retry control reaches onRetry through this listener.
    binding.uiModel = uiModel
    binding.listener = this
    // The tab listener is installed before the launch intent's deep link is dispatched, and the
    // destination listener is added after it.
    setupNavigation()
    handleDeepLink(intent)
    handleFragmentChanges()
    setupFullScreenConfiguration()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // A running activity receives later links here and sends them down the same path as the launch
    // intent.
    handleDeepLink(intent)
  }

  /**
   * Listens only for local broadcasts with the ON_SELSATRO_NOTIFICATION action.
   */
  fun registerReceivers() {
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(
        onMessageReceivedReceiver, IntentFilter("ON_SELSATRO_NOTIFICATION")
      )
  }

  fun unregisterReceivers() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(onMessageReceivedReceiver)
  }

  /**
   * A broadcast is handled like a launch intent: its data URI, or else its "url" extra, becomes a
   * DeepLink action.
   */
  private val onMessageReceivedReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      handleDeepLink(intent)
    }
  }

  fun handleDeepLink(intent: Intent?) {
    val deepLink = intent?.data?.toString() ?: intent?.extras?.getString("url")

    deepLink?.let {
      dispatchViewAction(MainContract.Action.DeepLink(it))
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    return navController.navigateUp()
  }

  public override fun onViewStateUpdate(state: MainContract.State) {
    // Redraws from the whole state each time, not from a diff, so every field below is reapplied
    // on every emission.
    uiModel.errorMessage = state.errorMessage
    setBottomNavItems(state)
    // Checking the item marks the tab without running the tab's selection listener.
    binding.mainTabLayout.menu.findItem(state.selectedTabId)?.isChecked = true
    // The whole content area is hidden while a load is in progress.
    binding.rootContent.visibility = if (state.inProgress) View.GONE else View.VISIBLE
    updateNetworkErrorUi(state.networkErrorMessage)
    // showAd runs for every state that still carries adMeta; only the ad-dismissed path sends
    // AdDismiss back to the view model.
    state.adMeta?.let { showAd(it) }
  }

  private fun setBottomNavItems(state: MainContract.State) {
    // Only sets the flag, once, when items exist and the activity was not opened with a data URI;
    // no event is sent here.
    if (state.navItems.isNotEmpty() && !viewModel.isHomeViewEventSent && this.intent.data == null) {
      viewModel.isHomeViewEventSent = true
    }

    val navItems = state.navItems
    val tabLayout = binding.mainTabLayout
    // The menu is built only while it is empty, so later states with other nav items do not
    // rebuild the tabs; they can only update badges.
    if (tabLayout.menu.size() == 0 && navItems.isNotEmpty()) {
      navItems.forEach { item ->
        tabLayout.menu.addItem(item, this)
        item.iconUrl?.let { iconUrl ->
          loadBottomNavIcon(tabLayout, item.navId, iconUrl)
        }
      }
    }

    // Each state update starts one main-thread coroutine per item that has badge text, because
    // getMediaLiveState is called from inside the coroutine.
    navItems.filter { it.badgeText != null }.forEach { item ->
      CoroutineScope(Dispatchers.Main).launch {
        binding.mainTabLayout.setBadge(
          item.navId,
          item.badgeText ?: "",
          viewModel.store.getMediaLiveState()
        )
      }
    }
  }

  /**
   * Loads a remote icon and swaps it into the tab with the given id; if that item no longer
   * exists, the drawable is dropped.
   */
  private fun loadBottomNavIcon(view: BottomNavigationView, tabId: Int, url: String) {
    val request = ImageRequest.Builder(this)
      .data(url)
      .target { drawable ->
        view.menu.findItem(tabId)?.icon = drawable
      }
      .build()

    // The request waits until the activity is resumed before Coil executes it.
    lifecycleScope.launchWhenResumed {
      imageLoader.execute(request)
    }
  }

  private fun showAd(adMeta: AdvertisementMeta) {
    // Only the GoogleAd variant is shown. Any other variant is handled as if it had been dismissed
    // at once, so the view model still gets AdDismiss.
    if (adMeta is AdvertisementMeta.GoogleAd) {
      adProvider.loadGoogleAd(
        this,
        adMeta.adUnitId,
        adMeta.targetingParams,
        ShowAdDismissFunction(this)::invoke
      )
    } else {
      onAdDismissed()
      Logger.w("AdMeta ($adMeta) is not setup to render a view")
    }
  }

  /**
   * Tells the view model that the ad is gone; it runs on a real dismissal and for ad types this
   * screen can't render.
   */
  internal fun onAdDismissed() {
    dispatchViewAction(MainContract.Action.AdDismiss)
  }

  private fun updateNetworkErrorUi(networkErrorMessage: String?) {
    // Acts only when the message changes. Going from null to "Offline" makes the status bar
    // translucent; going from "Offline" back to null reapplies the chrome for lastNavDestination.
    if (networkErrorMessage != uiModel.networkError) {
      uiModel.networkError = networkErrorMessage
      if (networkErrorMessage != null) {
        toggleStatusBarOptions(true)
      } else {
        viewModel.lastNavDestination?.let {
          updateGlobalUi(it)
        }
      }
    }
  }

  override fun onViewEffect(effect: MainContract.SideEffect) {
    when (effect) {
      is MainContract.SideEffect.Navigate -> {
        // The Elvis fallback runs only when moreNav is null, because handleMoreNavigation returns
        // Unit, never null.
        effect.moreNav?.let { handleMoreNavigation(it) }
          ?: handleNavigation(effect.screen, effect.isDeepLink)
      }
      is MainContract.SideEffect.AirshipDataChanged -> handleAirshipDataChanges(effect.userEmail)
      is MainContract.SideEffect.SaveAirshipAttributes -> airshipHandler.addAttributesToAirship(effect.attributes)
      else -> {}
    }
  }

  private fun handleAirshipDataChanges(userEmail: String?) {
    airshipHandler.updateAirshipData(userEmail)
  }

  /**
   * Routes screens reached from the More tab. Media uses a direction from the More graph,
   * MediaCategory goes straight to the category screen, and anything else is handled as a deep
   * link.
   */
  private fun handleMoreNavigation(screen: AppScreen) {
    when (screen) {
      is AppScreen.Media -> {
        navController.navigate(MoreFragmentDirections.toMediaTabHost())
      }
      is AppScreen.MediaCategory -> navigateToDest(
        R.id.media_category_fragment, bundleOf(
          "media_type" to screen.mediaType,
          "category_id" to screen.categoryId,
          "sport_id" to 0,
          "category_name" to ""
        )
      )
      else -> handleNavigation(screen, true)
    }
  }

  override fun handleInternalDeeplink(screen: AppScreen) {
    // Internal links, such as the screen callback passed to the ticketing handler, always count as
    // deep links, so the attractions screen gets a back button.
    handleNavigation(screen, true)
  }

  /**
   * isDeepLink affects only the attractions screen, where it becomes showBackButton; every other
   * branch ignores it.
   */
  private fun handleNavigation(screen: AppScreen, isDeepLink: Boolean) {
    when (screen) {
      is AppScreen.VenueNext -> {
        launchVenueNext(screen.instanceId, screen.feature, screen.params)
      }
      is AppScreen.Selsatro -> {
        launchSelsatro(screen.config)
      }
      is AppScreen.TicketMaster -> {
        launchTicketMaster(screen.consumerKey, screen.displayName)
      }
      is AppScreen.TicketMasterPurchase -> {
        launchTicketMasterPurchase(screen.eventId, screen.consumerKey)
      }
      is AppScreen.TicketMasterAttractions -> {
        navigateToDest(
          R.id.ticketmaster_attractions,
          bundleOf("showBackButton" to isDeepLink)
        )
      }
      is AppScreen.TicketMasterEvents -> {
        navigateToDest(
          R.id.ticketmaster_events,
          bundleOf("attractionId" to screen.attractionId)
        )
      }
      is AppScreen.WebView -> {
        // A URL containing "_blank" in any letter case, or the exact text "?openTarget=system",
        // opens in the system browser. For example, "...&openTarget=system" has no "?" before it
        // and therefore goes to launchUrl.
        when {
          screen.url.contains("_blank", ignoreCase = true) -> {
            startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse(screen.url)
              )
            )
          }
          screen.url.contains("?openTarget=system") -> {
            startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse(screen.url)
              )
            )
          }
          else -> {
            this.launchUrl(screen.url)
          }
        }
      }
      is AppScreen.SportFile -> {
        // A sport file opens in the in-app web view without a back button.
        navigateToDest(
          R.id.webview_fragment,
          bundleOf(
            "url" to screen.link,
            "hasBackButton" to false
          )
        )
      }
      is AppScreen.Gallery -> navigateToDest(
        R.id.gallery_fragment,
        bundleOf(
          "galleryId" to screen.galleryId,
          "photoCount" to screen.totalCounts
        )
      )
      is AppScreen.Media -> navigateToDest(
        R.id.media_tab_host_fragment,
        bundleOf(
          "tab" to screen.mediaType.name
        )
      )

      is AppScreen.Game -> navigateToDest(
        R.id.game_detail_fragment,
        bundleOf(
          "gameId" to screen.gameId,
          "isFromHomeScreen" to true
        )
      )

      // Splash goes through a generated direction, so it skips the popUpTo options that
      // navigateToDest adds.
      AppScreen.Splash -> navigate(MainActivityDirections.toSplash())
      AppScreen.Home -> navigateToDest(R.id.home_fragment)
      AppScreen.More -> navigateToDest(R.id.more_fragment)
      AppScreen.Schedule -> navigateToDest(R.id.schedule_fragment)
      AppScreen.CueAudio -> launchCueAudio()
      AppScreen.FanMaker -> launchFanMaker()
      AppScreen.AccountSettings -> navigateToDest(R.id.account_settings_fragment)
      AppScreen.FavouriteSports -> navigateToDest(R.id.favorite_teams_fragment)
      is AppScreen.MediaCategory -> navigateToDest(
        R.id.media_category_fragment, bundleOf(
          "media_type" to screen.mediaType,
          "category_id" to screen.categoryId,
          "sport_id" to 0,
          "category_name" to ""
        )
      )
      is AppScreen.MediaPlayer -> navigateToDest(
        R.id.media_player_fragment,
        bundleOf(
          "media_id" to screen.mediaId,
          "media_type" to screen.mediaType,
          "lean_stream_url" to null
        )
      )
      is AppScreen.NewsStory -> navigateToDest(
        R.id.news_fragment,
        bundleOf("story_id" to screen.storyId)
      )
      is AppScreen.Team -> {
        // later matches take precedence over earlier ones
        var bundle = bundleOf()
        // Each later match replaces the whole bundle. With roster true and scheduleId 5, the
        // result is start_tab SCHEDULE with schedule_id 5, and roster_id is never set.
        if (screen.roster == true) {
          bundle = bundleOf("sport_id" to screen.sportId, "start_tab" to "ROSTER")
        }
        if (screen.schedule == true) {
          bundle = bundleOf("sport_id" to screen.sportId, "start_tab" to "SCHEDULE")
        }
        if (screen.rosterId != null) {
          bundle = bundleOf(
            "sport_id" to screen.sportId,
            "start_tab" to "ROSTER",
            "roster_id" to screen.rosterId
          )
        }
        if (screen.scheduleId != null) {
          bundle = bundleOf(
            "sport_id" to screen.sportId,
            "start_tab" to "SCHEDULE",
            "schedule_id" to screen.scheduleId
          )
        }
        // When no flag or id matched, the team host gets only sport_id and opens on its default
        // tab.
        navigateToDest(
          R.id.team_tab_host_fragment,
          if (bundle.isEmpty()) bundleOf("sport_id" to screen.sportId) else bundle
        )
      }
      is AppScreen.SignIn -> navigateToDest(
        R.id.sign_in_fragment,
        bundleOf(
          "nav_parent" to screen.navParent,
          "auth_code" to screen.authCode
        )
      )
      is AppScreen.SignUp -> navigateToDest(
        R.id.signup_fragment,
        bundleOf(
          "email" to screen.email,
          "nav_parent" to screen.navParent,
          "auth_code" to screen.authCode
        )
      )
      is AppScreen.VenueTicketingAlert -> {
        // Moves to the first tab before the alert; confirming it dispatches
        // VenueTicketingAlertConfirmed.
        binding.mainTabLayout.selectedItemId = 0
        launchVenueTicketingAlert()
      }
      is AppScreen.SelsatroTicketingOptions -> navigateToDest(R.id.selsatro_fragment, bundleOf("nav_parent" to NavParent.HOME))
      is AppScreen.FSecsOfFame -> launchFSecsOfFame()
      else -> {}
    }
  }

  /**
   * Navigates by id with popUpTo set to the current destination, inclusive false, so the screen
   * being left stays on the back stack. When there is no current destination, no popUpTo is set.
   */
  private fun navigateToDest(@IdRes destId: Int, args: Bundle? = null) {
    val currentDestinationId = navController.currentDestination?.id
    navController.navigate(
      destId,
      args,
      navOptions {
        currentDestinationId?.let {
          popUpTo(it) {
            inclusive = false
          }
        }
      }
    )
  }

  private fun setupNavigation() {
    // The initial selection is set before the listener is attached, so it dispatches no
    // TabSelected action.
    binding.mainTabLayout.selectedItemId = 0
    binding.mainTabLayout.setOnItemSelectedListener {
      dispatchViewAction(MainContract.Action.TabSelected(it.itemId))
      // Returning true lets the bottom bar show the tapped item as selected; the view model
      // decides what to show for it.
      true
    }
  }

  private fun setupFullScreenConfiguration() {
    // enables full screen mode and allow views to draw under system bars
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // show/hide system bars initially based on view model state
    if (viewModel.isFullScreen) {
      // viewModel.isFullScreen holds the last value set by toggleFullScreen, so the system bars
      // are restored from it when the activity is set up again.
      insetsController.hide(WindowInsetsCompat.Type.systemBars())
    } else {
      insetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    // ensure app responds to input method (keyboard) changes
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  private fun toggleBottomContainer(isVisible: Boolean) {
    binding.bottomContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Stores the mode in the view model, turns the orientation, and makes the status bar translucent
   * in full screen or opaque again when leaving it.
   */
  override fun toggleFullScreen(isFullScreen: Boolean) {
    viewModel.isFullScreen = isFullScreen
    if (isFullScreen) {
      // set orientation landscape
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else {
      // lock orientation to portrait
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    toggleStatusBarOptions(isFullScreen)
  }

  override fun setNavParent(navParent: NavParent) {
    deepLinkRouter.navParent = navParent
  }

  private fun handleFragmentChanges() {
    navController.addOnDestinationChangedListener { _, destination, _ ->
      updateGlobalUi(destination.id)
      // lastNavDestination lets updateNetworkErrorUi restore this screen's chrome once a network
      // error clears.
      viewModel.lastNavDestination = destination.id
    }
  }

  /**
   * Sets the chrome for each destination. Branches that only toggle the bottom container leave the
   * status bar as the previous screen set it; for example, sign-in after splash keeps the
   * translucent bar. Destinations not listed here reset the status bar but keep the bottom
   * container as it was.
   */
  private fun updateGlobalUi(@IdRes destinationId: Int) {
    when (destinationId) {
      R.id.splash_fragment -> {
        toggleStatusBarOptions(true)
        toggleBottomContainer(false)
      }
      R.id.sign_in_fragment -> toggleBottomContainer(false)
      R.id.signup_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(false)
      }
      R.id.notification_selection_fragment -> {
        toggleBottomContainer(false)
      }
      R.id.sport_selection_fragment -> {
        toggleBottomContainer(false)
      }
      R.id.home_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(true)
      }
      R.id.media_tab_host_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(true)
      }
      R.id.media_category_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(true)
      }
      R.id.media_player_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(false)
      }
      R.id.schedule_fragment -> {
        toggleBottomContainer(true)
      }
      R.id.calendar_fragment -> {
        toggleBottomContainer(false)
      }
      R.id.team_tab_host_fragment -> {
        toggleStatusBarOptions()
        toggleBottomContainer(true)
      }
      R.id.gallery_fragment -> toggleBottomContainer(false)
      R.id.roster_search_fragment -> {
        toggleStatusBarOptions(isLightMode = true)
        toggleBottomContainer(false)
      }
      R.id.game_detail_fragment -> toggleBottomContainer(false)
      R.id.account_settings_fragment -> toggleBottomContainer(true)
      R.id.favorite_teams_fragment -> toggleBottomContainer(false)
      R.id.more_fragment -> toggleBottomContainer(true)
      R.id.news_fragment -> toggleBottomContainer(false)
      else -> {
        toggleStatusBarOptions()
      }
    }
  }

  /**
   * Alpha 25 out of 255 makes the bar about 10% opaque. The luminance test then picks the icon
   * color: a background at 0.5 or above gets dark icons, anything below gets light ones.
   */
  private fun toggleStatusBarOptions(isTransparent: Boolean = false, isLightMode: Boolean = false) {
    window.apply {
      // let the window draw the system bar backgrounds
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

      // calculate the status bar color programmatically
      val colorToFind = if (isLightMode) R.color.colorBackground else R.color.colorPrimaryAlt
      val statusBarStartColor = ContextCompat.getColor(this@MainActivity, colorToFind)
      val calculatedColor = if (isTransparent) {
        ColorUtils.setAlphaComponent(statusBarStartColor, 25)
      } else {
        statusBarStartColor
      }
      statusBarColor = calculatedColor

      // change the status bar icons color for light backgrounds
      val isLightStatusBar = ColorUtils.calculateLuminance(calculatedColor) >= 0.5
      this@MainActivity.insetsController.isAppearanceLightStatusBars = isLightStatusBar
    }
  }

  override fun onBackPressed() {
    val currentDestination = navController.currentDestination?.id
    // On home, back closes the activity instead of popping the stack.
    if (currentDestination == R.id.home_fragment) {
      finish()
    } else {
      // Handle when user wants to go back to previous tab
      val backStrackData = navController.previousBackStackEntry

      // Before popping, the tab highlight is moved to match the entry underneath. Returning to
      // More selects the item whose id equals the last index, for example 4 when there are five
      // tabs.
      val appScreen = getAppScreen(backStrackData)
      if (appScreen == AppScreen.Home) {
        binding.mainTabLayout.selectedItemId = 0
      } else if (appScreen == AppScreen.More) {
        binding.mainTabLayout.selectedItemId = binding.mainTabLayout.menu.size() - 1
      }
      super.onBackPressed()
    }
  }

  @OptIn(UnstableApi::class)
  override fun launchMediaPlayer(media: Media) {
    // Playback runs in MediaPlayerService, which also receives the stop and pause calls below.
    MediaPlayerService.launchPlayer(
      this,
      media
    )
  }

  @OptIn(UnstableApi::class)
  override fun stopMediaPlayer() {
    MediaPlayerService.stopPlayer(this)
  }

  /**
   * Enters picture-in-picture only when media is playing, the bottom container is hidden, the
   * screen is interactive, and the activity is not already in picture-in-picture.
   */
  private fun handleMediaPlayerState() {
    if (sydatiaPlayer.isPlaying) {
      if (binding.bottomContainer.visibility != View.VISIBLE) {
        // enter picture-in-picture only when the bottom container is hidden
        getSystemService(PowerManager::class.java)?.run {
          if (isInteractive && !isInPictureInPictureMode) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
          }
        }
      }
    }
  }

  @OptIn(UnstableApi::class)
  override fun pauseMediaPlayer() {
    MediaPlayerService.pausePlayer(this)
  }

  override fun launchCueAudio() {

    // The block runs after the disclosure step for this key; if no cue audio handler is
    // configured, it returns without doing anything.
    checkForPermissionDisclosure(PermissionsDisclosureKeys.CUE_AUDIO) {
      val cueAudioHandler = featureServiceProvider.cueAudioHandler ?: return@checkForPermissionDisclosure

      cueAudioHandler.launch(this@MainActivity)
    }
  }

  override fun launchFanMaker() {
    checkForPermissionDisclosure(PermissionsDisclosureKeys.FAN_MAKER) {
      // The Airship channel id is read when the disclosure step completes, not when launchFanMaker
      // is called.
      val channelId = airshipHandler.channelId
      val fanMakerHandler = featureServiceProvider.fanMakerHandler ?: return@checkForPermissionDisclosure

      fanMakerHandler.launch(this@MainActivity, channelId)
    }
  }

  override fun launchSelsatro(config: String) {
    checkForPermissionDisclosure(PermissionsDisclosureKeys.SELSATRO) {
      // embed the Airship channel id into the Selsatro configuration
      val pacConfig = insertAirshipChannelId(config, airshipHandler.channelId.toString())

      val cueAudioHandler = featureServiceProvider.selsatroHandler ?: return@checkForPermissionDisclosure

      cueAudioHandler.launch(
        this@MainActivity,
        pacConfig,
        SelsatroTokenCallback(this@MainActivity)
      )
    }
  }

  /**
   * Adds a channel id line right after the marker text. For a config containing "\"sdkKey\":
   * \"test2\",\n" and channel "abc", the text "\"airshipChannelId\": \"abc\",\n    " is inserted
   * right after the marker. If the marker is absent, the config comes back unchanged.
   */
  private fun insertAirshipChannelId(pacConfig: String, channelId: String): String {
    val stringToInsertBefore = "\"sdkKey\": \"test2\",\n"
    val indexToInsertAt = pacConfig.indexOf(stringToInsertBefore)

    if (indexToInsertAt != -1) {
      val sb = StringBuilder(pacConfig)
      sb.insert(
        indexToInsertAt + stringToInsertBefore.length,
        "\"airshipChannelId\": \"$channelId\",\n    "
      )
      return sb.toString()
    }
    return pacConfig
  }

  /**
   * The handler gets two callbacks: one for switching into a venue module and one for internal
   * deep links, which end in handleNavigation.
   */
  override fun launchTicketMaster(consumerKey: String, displayName: String) {
    checkForPermissionDisclosure(PermissionsDisclosureKeys.TICKET_MASTER) {

      val ticketMasterHandler = featureServiceProvider.ticketMasterHandler ?: return@checkForPermissionDisclosure

      ticketMasterHandler.launch(
        this@MainActivity,
        consumerKey,
        displayName,
        ::handleVenueNextModuleFromTicketMaster,
        ::handleInternalDeeplink
      )
    }
  }

  override fun launchFSecsOfFame() {
    // When the domain constant is null, the whole function returns; when the handler is null,
    // nothing launches.
    featureServiceProvider.fifteenSecondsOfFameHandler?.launch(
      this,
      AppConstants.fifteenSecondsOfFameDomain ?: return
    )
  }

  fun handleVenueNextModuleFromTicketMaster(venueFeature: VenueNextFeature, userData: TicketMasterUserData) {
    // Always uses the first configured instance; first() throws if venueNextInstances is empty.
    // The ticketing user's identity fills the params, with "ticketmaster" as the last argument.
    val instanceId = AppConstants.venueNextInstances.keys.first()
    val tmParams = VenueNextParams(userData.globalId, userData.email, AppConstants.venueNextInstances[instanceId], userData.firstName, userData.lastName, "ticketmaster")
    launchVenueNext(instanceId, venueFeature, tmParams)
  }

  override fun launchTicketMasterPurchase(eventId: String, consumerKey: String) {
    // Unlike launchTicketMaster, this launch has no disclosure step.
    featureServiceProvider.ticketmasterRetailHandler?.launch(
      this@MainActivity,
      eventId,
      consumerKey
    )
  }

  override fun launchVenueNext(instanceId: String, feature: VenueNextFeature, params: VenueNextParams?) {
    // Passes an action object instead of a lambda; VenueNextLaunchAction is given the params, this
    // activity, the instance id and the feature.
    checkForPermissionDisclosure(PermissionsDisclosureKeys.VENUE_NEXT, VenueNextLaunchAction(params, this, instanceId, feature))
  }

  /**
   * Does nothing when no venue handler is configured.
   */
  fun launchVenueNextHandler(instanceId: String, feature: VenueNextFeature, params: VenueNextParams?) {
    featureServiceProvider.venueNextHandler?.launch(this, instanceId, feature, params)
  }

  override fun launchVenueTicketingAlert() {
    // inform the user about the venue ticketing integration before continuing
    val message = getString(R.string.auth_venue_selsatro_integration_message)
    // The dialog only reports confirmation; what follows is decided by the view model.
    getMessageDialog(
      message = message,
      onConfirm = { dispatchViewAction(MainContract.Action.VenueTicketingAlertConfirmed) }
    ).show()
  }

  override fun onRetry() {
    // Called from the layout's retry control through binding.listener.
    dispatchViewAction(MainContract.Action.Retry)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Check if all permissions were granted
    val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    // Monitoring starts only for the location request code with every permission granted; any
    // other result, including results for other request codes, stops it.
    if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && allPermissionsGranted) {
      // Location permissions granted.
      println("Location Permission Granted")
      // Starts monitoring through startGimbal once the location permissions are granted.
      enableGimbalMonitoring()
    } else {
      // Location permissions denied.
      featureServiceProvider.stopGimbal()
    }

    // Remind user to enable notifications
    enableAirshipNotification()
  }

  private fun enableGimbalMonitoring() {
    // Start Gimbal monitoring
    featureServiceProvider.startGimbal()
  }

  /**
   * Called by the fan-engagement handler registered in onCreate; null user ids are passed through
   * to the view model as they are.
   */
  override fun onFanMakerUserIdChange(userId: String?) {
    dispatchViewAction(MainContract.Action.SaveFanMakerUserId(userId))
  }

  private fun enableAirshipNotification() {
    // UAirship.shared runs the block once Airship is ready, so calling this during onCreate is
    // allowed.
    UAirship.shared { airship ->
      airship.pushManager.setUserNotificationsEnabled(true)
    }
  }
}
