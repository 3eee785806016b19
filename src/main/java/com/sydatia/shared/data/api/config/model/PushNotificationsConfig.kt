/*
 * Serializable push config whose `segments` list has no default value, so the input must include
 * it.
 */
package com.sydatia.shared.data.api.config.model

import com.sydatia.shared.domain.base.model.Segment
import kotlinx.serialization.Serializable

@Serializable
class PushNotificationsConfig(
    val segments: List<Segment>,
)
