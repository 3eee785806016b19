/*
 * Serializable link whose text is required, while url and documentUrl (serialized under the key
 * document_url) default to null when missing.
 */
package com.sydatia.shared.data.api.news.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsRelatedLinkApiModel(
    @SerialName("document_url")
    val documentUrl: String? = null,
    val url: String? = null,
    val text: String,
)
