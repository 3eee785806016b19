/*
 * Parcelable live flag and optional upcoming message, carried inside Media through its liveOptions
 * property.
 */
package com.sydatia.shared.domain.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaLiveOptions(
    val isCurrentlyLive: Boolean,
    val upcomingMessage: String?
) : Parcelable
