package com.sydatia.shared.domain.contentstream.model

/**
 * Represents the data for a content stream, including the list of content items
 * and the offset for the ad.
 *
 * @property contentItems The list of content items to display in the stream.
 * @property adOffset The offset for the ad.
 */

data class ContentData(
    val contentItems: List<ContentItem>,
    val adOffset: Int
)
