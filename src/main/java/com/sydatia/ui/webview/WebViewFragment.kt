/*
 * Shows a Compose screen with a toolbar above a full-size WebView that loads the URL from the
 * navigation arguments. The Koin view model feeds state into ScreenContent, which keeps the latest
 * state in a field. Links that the WebViewWithInject client refuses to load inside the view come
 * back to handleDeepLink, which opens them in another app or through launchUrl.
 */
package com.sydatia.ui.webview

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.webview.WebViewContract
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WebViewFragment :
    BaseComposeFragment<WebViewContract.State, WebViewContract.Action, WebViewContract.SideEffect, WebViewViewModel>() {

    override val viewModel: WebViewViewModel by viewModel()
    val args: WebViewFragmentArgs by navArgs()
    /**
     * Overwritten on every composition with the state passed to ScreenContent, and null until the
     * first one.
     */
    var state: WebViewContract.State? = null

    @Composable
    override fun ScreenContent(state: WebViewContract.State) {
        this.state = state
        Column {
            // The back arrow appears only when the arguments ask for it, since passing null leaves
            // the toolbar without one.
            Toolbar.Image(onBackClick = if (args.hasBackButton) ::navigateBack else null)
            // The factory runs once per view; update runs after it and on each recomposition,
            // calling loadUrl only when args.url differs from the url last loaded.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Enabled so the scripts that the client injects on each resource load can
                        // run.
                        settings.javaScriptEnabled = true

                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        webViewClient = WebViewWithInject().apply {
                            handleDeepLink = this@WebViewFragment::handleDeepLink
                            // The client compares each requested URL against this one to decide
                            // whether the link leaves the WebView.
                            mainUrl = args.url
                        }
                        // The tag records the loaded URL so the update block skips reloading it.
                        args.url?.let { loadUrl(it); tag = it }
                    }
                }, update = { webView ->
                    args.url?.takeIf { it != webView.tag }?.let { webView.loadUrl(it); webView.tag = it }
                }
            )
        }
    }

    fun handleDeepLink(url: String) {
        // URLs with this scheme prefix go to whichever app handles them through an ACTION_VIEW
        // intent, and anything else goes to launchUrl.
        if (url.startsWith("sidearmapp-umichigan")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            launchUrl(url)
        }
    }
}
