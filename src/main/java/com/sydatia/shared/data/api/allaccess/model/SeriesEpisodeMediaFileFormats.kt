/*
 * Holds one optional string per media file format of a series episode, decoded by
 * kotlinx.serialization, where absent keys fall back to null.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesEpisodeMediaFileFormats(
    val f4m: String? = null,
    val rtmp: String? = null,
    val delveId: String? = null,
    val prismId: String? = null,
    @SerialName("MobileH264") val mobileH264: String? = null,
    @SerialName("HLSDVR") val hlsdvr: String? = null,
    @SerialName("Mobile3gp") val mobile3gp: String? = null,
    @SerialName("MobileHLS") val mobileHls: String? = null,
    val iframe: String? = null,
    val ttml: String? = null,
    val src: String? = null,
    val httpDownload: String? = null,
    val thumbnailVtt: String? = null,
)
