/*
 * Maps the JSON strings "Live" and "Archive" onto two enum constants during kotlinx serialization.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media type (live or archive)
 */
@Serializable
enum class MediaTypeApiModel {
    @SerialName("Live")
    LIVE,
    @SerialName("Archive")
    ARCHIVE,
}
