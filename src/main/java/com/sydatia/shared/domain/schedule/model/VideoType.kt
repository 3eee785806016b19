/*
 * Two video kinds, VOD and LIVE, with no other values.
 */
package com.sydatia.shared.domain.schedule.model

enum class VideoType {
    VOD,
    LIVE,
}
