/*
 * Builds the Selsatro deep link for a feature name and navigates to where the store's router
 * resolves it.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.presentation.main.DeepLinkRouter
import io.ktor.http.Url

internal class HandleSelsatroOptionAction(
    private val feature: String,
    private val store: MoreContract.Store,
) {
    suspend operator fun invoke() {
        val link = Url(DeepLinkRouter.selsatroDeepLink(feature))

        // No entries means no navigation; with several, the last one is the target.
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
