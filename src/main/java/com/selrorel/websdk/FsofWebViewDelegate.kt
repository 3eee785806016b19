/*
 * Hosts a partner web page in a WebView and bridges the page's needs to the Android host:
 * permissions, fullscreen video, back navigation, saved state and load-error retries.
 * initAndLoadUrl must run first. It configures the WebView, attaches the two inner clients, loads
 * partnerUrl and registers a back callback. The clients then call back into the delegate's
 * permission helpers and read its shared counters and handler. shutdown drops the pending
 * permission handler and the back callback.
 */
package com.selrorel.websdk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.lang.reflect.Method

/**
 * Host must supply back dispatching, activity-result registration, a permission rationale check
 * and window/orientation/finish access, so one generic parameter carries all four interfaces.
 */
internal class FsofWebViewDelegate<Host>(
    context: Context,
    partnerUrl: String,
    host: Host,
) : WebViewDelegate where Host : OnBackPressedDispatcherOwner,
                          Host : ActivityResultCaller,
                          Host : PermissionsHost,
                          Host: WebViewHost {
    private val context: Context = context

    companion object {
        /**
         * Delay before the fullscreen container becomes visible after a custom view is added to
         * it.
         */
        private const val FULLSCREEN_DELAY_MILLIS = 300L
        /**
         * The check in onReceivedError is `<=`, so main-frame reloads happen at counts 0, 1 and 2,
         * which allows three reloads in total.
         */
        private const val TRY_COUNT_TO_RELOAD_ON_ERRORS = 2
    }

    private val partnerUrl: String = partnerUrl
    private val host: Host = host

    /**
     * Shared by every main-frame error for this delegate; the shown code only increments it.
     */
    private var reloadOnErrorCount = 0

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Lazy, so the client and its init block, which attaches the fullscreen container to the host
     * window, are first built inside initAndLoadUrl.
     */
    private val chromeClient: FsofWebChromeClient by lazy { FsofWebChromeClient() }

    /**
     * Holds the handler of the most recent camera or location request; a newer request overwrites
     * it, so only the latest one receives the launcher's result.
     */
    private var permissionResultHandler: ((Boolean) -> Unit)? = null

    /**
     * Registered during construction, as AndroidX requires registration before the host is
     * started; the result is forwarded to whichever handler is current.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = host.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionResultHandler?.invoke(isGranted)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initAndLoadUrl(webView: WebView, bundle: Bundle?) {
        log("FsofWebViewDelegate.initAndLoadUrl: partnerUrl = $partnerUrl")

        webView.apply {
            webViewClient = FsofWebViewClient()
            webChromeClient = chromeClient
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                mediaPlaybackRequiresUserGesture = false
                setGeolocationEnabled(true)
                cacheMode = -1
                useWideViewPort = true
                loadWithOverviewMode = true
                logWebViewSettings(this)
            }
            // Pages reach WebAppInterface through the global name AndroidInterface.
            addJavascriptInterface(WebAppInterface(context), "AndroidInterface")
            loadUrl(partnerUrl)
            // Restoration runs after loadUrl, and only when the host passed a saved bundle.
            bundle?.let {
                val state = restoreState(it)
                log("FsofWebViewDelegate.initAndLoadUrl: Restored state = $state")
            }
        }

        // Removing any earlier callback keeps repeated init calls from stacking back handlers.
        backPressedCallback?.remove()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webView.apply {
                    // Back first steps through page history; only when none is left does it finish
                    // the host.
                    if (canGoBack()) {
                        webView.goBack()
                    } else {
                        host.finish()
                    }
                }
            }
        }.also { host.onBackPressedDispatcher.addCallback(it) }
    }

    /**
     * Writes the WebView history into the bundle that initAndLoadUrl later receives.
     */
    override fun saveState(webView: WebView, bundle: Bundle) {
        val state = webView.saveState(bundle)
        log("FsofWebViewDelegate: Saved state = $state")
    }

    // Logs the value of every getter declared on the concrete WebSettings class via reflection.
    private fun logWebViewSettings(settings: WebSettings) {
        log("WebView Settings:")
        val getters: MutableList<Method> = mutableListOf()
        settings.javaClass.getDeclaredMethods().forEach {
            val methodName: String = it.getName()
            if (methodName.startsWith("get")) {
                getters.add(it)
            }
        }
        getters.forEach {
            val methodName: String = it.getName()
            val getterName: String = methodName.substringAfter("get")
            val result = it.invoke(settings)
            log("   $getterName = $result")
        }
    }

    /**
     * Clearing the handler means a permission result arriving afterwards is ignored by the
     * launcher callback.
     */
    override fun shutdown() {
        permissionResultHandler = null
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    /**
     * Maps a page's media request to an Android runtime permission and grants or denies the
     * WebView request once the result is known.
     */
    private fun requestCameraPermission(request: PermissionRequest) {
        val handleResult = { isGranted: Boolean ->
            val resourceList = request.resources.joinToString()
            log("Camera permission result ($resourceList): isGranted = $isGranted")
            if (isGranted) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
        permissionResultHandler = handleResult

        var permission: String? = null
        // Only the first requested resource decides the outcome; video capture maps to CAMERA.
        when (request.resources[0]) {
            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                permission = Manifest.permission.CAMERA
            }
            else -> {
                // Any other resource is denied at once, and because permission stays null no
                // system request is made.
                handleResult(false)
                log("Permission ${request.resources[0]} not implemented")
            }
        }

        permission?.let {
            requestPermission(it, handleResult)
        }
    }

    /**
     * Answers a page's geolocation prompt through the fine location permission.
     */
    private fun requestLocationPermission(callback: GeolocationPermissions.Callback, origin: String) {
        val handleResult: ((Boolean) -> Unit) = { isGranted ->
            log("Location permission result: isGranted = $isGranted")
            if (isGranted) {
                // The last argument false asks WebView not to retain the decision, so each prompt
                // asks again.
                callback.invoke(origin, true, false)
            } else {
                callback.invoke(origin, false, false)
            }
        }
        permissionResultHandler = handleResult

        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        requestPermission(permission, handleResult)
    }

    /**
     * Already-granted permissions resolve synchronously; otherwise the launcher asks the system
     * and the answer arrives later through permissionResultHandler.
     */
    private fun requestPermission(permission: String, handleResult: (Boolean) -> Unit ) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            log("checkSelfPermission = granted")
            handleResult(true)
        } else if (host.shouldShowRequestPermissionRationale(permission)) {
            log("shouldShowRequestPermissionRationale = true")
            requestPermissionLauncher.launch(permission)
        } else {
            log("requesting permission...")
            requestPermissionLauncher.launch(permission)
        }
    }

    private fun log(s: String) = FsofSdk.log(s)

    private fun logError(error: Throwable?, s: String) = FsofSdk.logError(error, s)

    inner class FsofWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            val url = request.url
            logError(null, "Error on loading $url: ${error.description} (err code ${error.getErrorCode()})")

            // Subresource failures are only logged; main-frame failures reload partnerUrl while
            // the counter allows it.
            if (request.isForMainFrame && reloadOnErrorCount <= TRY_COUNT_TO_RELOAD_ON_ERRORS) {
                reloadOnErrorCount++
                log("Reloading on error... (attempt $reloadOnErrorCount)")
                view.loadUrl(partnerUrl)
            }
        }
    }

    /**
     * Handles console logging, permission prompts and the HTML fullscreen custom view, which it
     * shows over the whole window.
     */
    inner class FsofWebChromeClient : WebChromeClient() {
        private var fullscreenCustomView: View? = null
        private var fullscreenCustomViewCallback: CustomViewCallback? = null
        /**
         * Starts invisible; it is shown only after a custom view has been added to it.
         */
        private val fullscreenLayout: FrameLayout by lazy {
            RotatedFrameLayout(context, null).apply {
                visibility = View.INVISIBLE
            }
        }
        /**
         * Restored to the host when fullscreen ends.
         */
        private var oldScreenOrientation = Configuration.ORIENTATION_PORTRAIT
        private val handler = Handler(Looper.getMainLooper())

        // Attaches the fullscreen container to the window's decor view once.
        init {
            // Skipped when the host has no window; the index check keeps the container from being
            // added twice.
            window?.apply {
                val decorLayout = decorView as FrameLayout
                if (decorLayout.indexOfChild(fullscreenLayout) == -1) {
                    val params = FrameLayout.LayoutParams(-1, -1)
                    decorLayout.addView(fullscreenLayout, params)
                }
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val message = consoleMessage.message()
            val sourceId = consoleMessage.sourceId()
            val atLine = consoleMessage.lineNumber()
            log("Console Message: ${message} -- From line ${atLine} of ${sourceId}")
            // Returning true marks the message as handled by this client.
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            val resourceSummary = request.toString()
            val resourceList = request.resources.joinToString()
            log("Camera permission: onPermissionRequest: $resourceSummary, resources = $resourceList}")
            requestCameraPermission(request)
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            log("Location permission: onGeolocationPermissionsShowPrompt: origin = ${origin}}")
            requestLocationPermission(callback, origin)
        }

        /**
         * Removes the fullscreen view, then restores orientation and system bars before telling
         * WebView the view is hidden.
         */
        override fun onHideCustomView() {
            fullscreenLayout.apply {
                fullscreenCustomView = null
                visibility = View.INVISIBLE
                removeAllViews()
            }
            host.requestedOrientation = oldScreenOrientation
            showSystemUI()
            fullscreenCustomViewCallback?.onCustomViewHidden()
            fullscreenCustomViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one view is on screen closes the current view; the new
            // view is not shown.
            if (fullscreenCustomView != null) {
                onHideCustomView()
                return
            }
            fullscreenCustomView = view
            fullscreenCustomViewCallback = callback

            val params = FrameLayout.LayoutParams(-1, -1)
            fullscreenLayout.addView(fullscreenCustomView, params)
            // Visibility is deferred by FULLSCREEN_DELAY_MILLIS, while the view itself is added
            // right away.
            handler.postDelayed( {
                fullscreenLayout.visibility = View.VISIBLE
            }, FULLSCREEN_DELAY_MILLIS)

            // Saves the current requested orientation, then locks rotation for the duration of
            // fullscreen.
            oldScreenOrientation = host.requestedOrientation
            host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            hideSystemUI()
        }

        /**
         * Lets content draw behind the system bars and hides them; a swipe shows them temporarily.
         */
        private fun hideSystemUI() {
            window?.let { window ->
                val decorView = window.decorView
                val rootView = decorView.rootView
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val controller = WindowInsetsControllerCompat(window, rootView)
                controller.apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }

        /**
         * Undoes hideSystemUI by fitting content inside the system bars again and showing them.
         */
        private fun showSystemUI() {
            window?.let { window ->
                val decorView = window.decorView
                val rootView = decorView.rootView
                WindowCompat.setDecorFitsSystemWindows(window, true)
                WindowInsetsControllerCompat(window, rootView).show(WindowInsetsCompat.Type.systemBars())
            }
        }

        /**
         * Read each time from the host, so it reflects the host's current window.
         */
        private val window: Window? get() = host.window
    }
}
