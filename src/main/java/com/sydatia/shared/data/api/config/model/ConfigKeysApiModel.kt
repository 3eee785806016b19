/*
 * Holds config key strings decoded by kotlinx.serialization, one nullable string per property
 * name.
 */
package com.sydatia.shared.data.api.config.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a null value decodes without error.
 */
@Serializable
data class ConfigKeysApiModel(
    val lisnr: String?,
    val ticketMasterAndroidKey: String?,
    val ticketMasterAndroidStudentKey: String?,
    val ticketMasterIosKey: String?,
    val ticketMasterIosStudentKey: String?,
    val youtubeAndroid: String?,
)
