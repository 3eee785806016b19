/*
 * Video types. With no SerialName, JSON uses the entry names VOD and LIVE.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
enum class VideoTypeApiModel {
    VOD,
    LIVE,
}
