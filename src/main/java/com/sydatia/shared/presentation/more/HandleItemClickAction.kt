/*
 * Navigates to the destination the store's deep link router parses from a content URI.
 */
package com.sydatia.shared.presentation.more

import io.ktor.http.Url

internal class HandleItemClickAction(
    private val contentUri: String,
    private val store: MoreContract.Store,
) {
    suspend operator fun invoke() {
        val link = Url(contentUri)
        // An empty parse sends nothing; otherwise only the last parsed entry is navigated to.
        store
            .deepLinkRouter
            .parseDeepLink(link)
            .takeIf { it.isNotEmpty() }
            ?.lastOrNull()
            ?.let {
                store.sideEffect(
                    MoreContract.SideEffect.Navigate(it),
                )
            }
    }
}
