/*
 * Title paired with a link whose url defaults to null when omitted.
 */
package com.sydatia.shared.domain.news.model

data class NewsStoryLink(val title: String, val url: String? = null)
