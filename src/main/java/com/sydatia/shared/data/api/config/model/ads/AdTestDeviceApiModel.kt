/*
 * Decodes ad test device config, mapping the JSON key device_ids to deviceIds.
 */
package com.sydatia.shared.data.api.config.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdTestDeviceApiModel(@SerialName("device_ids") val deviceIds: List<String>)
