/*
 * Stream formats a media item can use: HLS or MP3.
 */
package com.sydatia.shared.domain.media.model

enum class StreamType {
    HLS,
    MP3,
}
