/*
 * Enumerates media kinds, each paired with a fixed label string.
 */
package com.sydatia.shared.domain.base.model

import androidx.annotation.Keep

@Keep
enum class MediaType(val label: String) {
    MEDIA(label = "all"),
    VIDEO(label = "video"),
    VIDEOUPPER(label = "VIDEO"),
    AUDIO(label = "audio"),
    PODCAST(label = "podcast"),
    YOUTUBE(label = "youtube");

    /**
     * MEDIA and YOUTUBE count as video here, but VIDEOUPPER does not.
     */
    fun isVideo(): Boolean = this == VIDEO || this == YOUTUBE || this == MEDIA
}
