/*
 * Immutable description of one playable media item: its stream address, access and playback flags,
 * display text and optional live state. It is Parcelable, so it can be passed between Android
 * components and rebuilt on the other side.
 */
package com.sydatia.shared.domain.media.model

import android.os.Parcelable
import com.sydatia.shared.domain.base.model.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val mediaId: String,
    val url: String,
    val captionsUrl: String?,
    val title: String,
    val type: MediaType,
    val sportId: Int,
    val isLoginRequired: Boolean,
    val isSubscriptionRequired: Boolean,
    val canPlay: Boolean,
    val autoPlayVideo: Boolean,
    val previewImageUrl: String?,
    val datePosted: String,
    val streamType: StreamType,
    val lastPlayedDuration: Long,
    val description: String?,
    val sportName: String,
    val categoryName: String?,
    val adTagUrl: String?,
    val liveOptions: MediaLiveOptions?,
    val categoryId: String?,
    val isLive: Boolean = false,
    val duration: String?
) : Parcelable
