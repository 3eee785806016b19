/*
 * Kotlinx-serializable config whose optional shouldBlinkFlash flag decodes to null when the field
 * is missing.
 */
package com.sydatia.shared.data.api.config.model.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class LisnrConfigApiModel(val shouldBlinkFlash: Boolean? = null) {
}
