/*
 * Wraps the stream list so that each item decodes through ContentStreamItemSerializer rather than
 * the generated serializer.
 */
package com.sydatia.shared.data.api.contentstream.model

import com.sydatia.shared.data.api.serialization.ContentStreamItemSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContentStreamApiModel(
    val stream: List<@Serializable(with = ContentStreamItemSerializer::class) ContentStreamItemApiModel>
)
