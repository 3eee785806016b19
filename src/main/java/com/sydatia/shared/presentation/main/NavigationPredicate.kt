/*
 * Matches a navigation item when its contentUrl host equals the given URL's host, but if
 * isUniversalLink accepts that host, every item fails.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.utils.isUniversalLink

import io.ktor.http.Url

class NavigationPredicate(
    private val url: Url
) : (NavigationItem) -> Boolean {
    override fun invoke(item: NavigationItem): Boolean =
        Url(item.contentUrl).host == url.host &&
                !isUniversalLink(url.host)
}
