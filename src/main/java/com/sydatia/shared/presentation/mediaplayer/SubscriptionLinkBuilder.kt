/*
 * Adds the purchase page path and query to a URL builder. For a live item with id 42 it appends
 * Live=42&type=Live, and otherwise Archive=42&type=Archive.
 */
package com.sydatia.shared.presentation.mediaplayer

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class SubscriptionLinkBuilder(private val isLive: Boolean, private val id: String) : (URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder) {
        builder.appendPathSegments("watch", "purchase.aspx")
        builder.encodedParameters.apply {
            when {
                isLive -> append("Live", id)
                else -> append("Archive", id)
            }
            append("type", if (isLive) "Live" else "Archive")
        }
    }
}
