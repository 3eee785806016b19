/*
 * No-op two-string callback, and both url and urlWebView are discarded.
 */
package com.sydatia.ui.components.content

object ContentStreamScreenUrlsIgnored : (String, String) -> Unit {
    override fun invoke(url: String, urlWebView: String) {

    }
}
