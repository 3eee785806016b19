/*
 * Decodes a Twitter user, mapping the JSON keys screen_name and image onto userName and
 * profileImageUrl, both non-null strings.
 */
package com.sydatia.shared.data.api.contentstream.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwitterUserApiModel(
    @SerialName("screen_name")
    val userName: String,
    @SerialName("image")
    val profileImageUrl: String
)
