/*
 * Holds UI branding values and link strings, serialized with kotlinx.serialization alongside a
 * nested permissions object.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any key is absent.
 */
@Serializable
data class ConfigUiOptions(
    val logoImage: String,
    val accentColor: String,
    val permissions: SelsatroUiPermissions,
    val contactURL: String,
    val privacyURL: String,
    val tosURL: String,
)
