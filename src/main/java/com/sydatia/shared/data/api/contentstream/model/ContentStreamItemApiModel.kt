/*
 * Describes one stream item: its type, a featured flag, a nullable value read from the pinned_id
 * key, and a payload decoded by ContentStreamItemDataSerializer.
 */
package com.sydatia.shared.data.api.contentstream.model

import com.sydatia.shared.data.api.serialization.ContentStreamItemDataSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data field's null default lets an item decode when its data key is absent.
 */
@Serializable
data class ContentStreamItemApiModel(
    val type: String,
    val featured: Boolean,
    @SerialName("pinned_id")
    val pinnedId: String?,
    @Serializable(with = ContentStreamItemDataSerializer::class)
    val data: ContentStreamItemDataApiModel? = null
)
