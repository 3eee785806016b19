/*
 * Holds all-access settings decoded from the config API: name, logo, on/off flag, media-format
 * tabs, YouTube and podcast visibility, and a VAST tag string.
 */
package com.sydatia.shared.data.api.config.model

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import kotlinx.serialization.Serializable

/**
 * With default kotlinx.serialization settings, only audioTabDisplayName, showPodcast and
 * usesCbsAuthentication may be absent from input; other properties, nullable ones included, must
 * be present.
 */
@Serializable
data class AllAccessApiModel(
    val audioTabDisplayName: String? = null,
    val displayName: String?,
    val enabled: Boolean,
    val logoUrl: String?,
    val separateAudioVideoTabs: Boolean,
    val showYoutube: Boolean,
    val showPodcast: Boolean = false,
    val tabs: List<MediaFormatApiModel>,
    val usesCbsAuthentication: Boolean? = null,
    val vastTag: String?,
)
