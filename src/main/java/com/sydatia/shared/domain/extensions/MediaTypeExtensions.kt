/*
 * Converts the API enums for media format and video type into their domain counterparts, one
 * constant to one constant. Each exhaustive when expression fails to compile if an API constant is
 * added without a branch here.
 */
package com.sydatia.shared.domain.extensions

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.schedule.model.VideoTypeApiModel
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.schedule.model.VideoType

fun MediaFormatApiModel.toMediaType(): MediaType =
    when (this) {
        MediaFormatApiModel.AUDIO -> MediaType.AUDIO
        MediaFormatApiModel.VIDEO -> MediaType.VIDEO
        MediaFormatApiModel.YOUTUBE -> MediaType.YOUTUBE
        MediaFormatApiModel.MEDIA -> MediaType.MEDIA
        MediaFormatApiModel.PODCAST -> MediaType.PODCAST
    }

fun VideoTypeApiModel.toVideoType(): VideoType =
    when (this) {
        VideoTypeApiModel.VOD -> VideoType.VOD
        VideoTypeApiModel.LIVE -> VideoType.LIVE
    }
