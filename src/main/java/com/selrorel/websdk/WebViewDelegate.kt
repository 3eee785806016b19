package com.selrorel.websdk

import android.os.Bundle
import android.webkit.WebView

/**
 * Sets up the web view of the partner page and keeps its state across recreation.
 */
interface WebViewDelegate {
    fun initAndLoadUrl(webView: WebView, bundle: Bundle?)

    fun saveState(webView: WebView, bundle: Bundle)

    fun shutdown()
}
