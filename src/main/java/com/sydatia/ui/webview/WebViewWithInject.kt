/*
 * Restyles loaded pages and sends links that go elsewhere out of the WebView. Each resource load
 * injects a style element built from the app's primary colours and hides a loader element, and the
 * script results are ignored. Each navigation request is compared against mainUrl, and one that
 * differs goes to the handleDeepLink callback. The owning fragment sets that callback and mainUrl
 * before the first load.
 */
package com.sydatia.ui.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sydatia.R

internal class WebViewWithInject : WebViewClient() {

    var handleDeepLink: ((String) -> Unit)? = null

    var mainUrl: String? = null

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // This runs on every resource load, so a page gains one more style element per resource,
        // and a hex value such as 6200EE becomes #6200EE.
        val colorPrimary = "#${view?.let { getColorHex(it.context, R.color.colorPrimary) }}"
        val colorOnPrimary = "#${view?.let { getColorHex(it.context, R.color.colorOnPrimary) }}"
        val rootCss = ":root { --colorPrimary: $colorPrimary; --colorOnPrimary: $colorOnPrimary; }"
        // Single line, since it is embedded in a single-quoted JavaScript string
        val customCss = "#mainHeaderWrapper,#divSatisfiChat,#headerAdWrapper,.main-footer,.common-footer-wrapper,header,footer,section.s-scoreboard,.sydatia-common-promotion,.c-sticky-leaderboard,.content-ad-top{    display: none !important;}main#main-content {    margin-top: 0 !important;}.button-list, .button-list li{    list-style: none !important;    background-color: transparent;    margin: 0 !important;    padding: 0 !important;    color: gray !important;}.button-list li a {    display: block !important;    padding: .5em !important;    border-radius: 1.5em !important;    margin: 0.75em 0 !important;    text-align: center !important;    font-weight: bold !important;    text-transform: uppercase !important;    list-style: none !important;    text-decoration: none !important;    background-color: var(--colorPrimary) !important;    color: var(--colorOnPrimary) !important;}" +
            rootCss
        val js =
            "(function(){var style = document.createElement('style'); style.innerHTML = '$customCss';document.head.appendChild(style);})();"
        view?.evaluateJavascript(
            js,
            ::printResult
        )
        view?.evaluateJavascript(
            "(function(){document.getElementsByClassName('logo-loader')[0].style.display = 'none'})();",
            ::printResult
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        val requestDomain = mainUrl?.split(".com")?.last()
        val urlDomain = url?.split(".com")?.last()
        // Returning true stops the WebView from loading the URL itself, and two null values count
        // as equal, so nothing is overridden.
        val shouldOverride = requestDomain != urlDomain
        if (url != null && shouldOverride) {
            handleDeepLink?.invoke(url)
        }
        return shouldOverride
    }

    /**
     * For the ARGB int 0xFF6200EE, toHexString gives ff6200ee, and the result is 6200EE.
     */
    fun getColorHex(context: Context, @ColorRes colorRes: Int): String {
        // Drops the alpha byte of the ARGB value
        return Integer.toHexString(
            ContextCompat.getColor(context, colorRes)
        ).substring(2).uppercase()
    }

    fun printResult(result: String) {
        // The script result is ignored
    }
}
