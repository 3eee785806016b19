/*
 * Serializable status bar and camera flags; neither has a default, so decoding requires both.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

@Serializable
data class SelsatroUiPermissions(
    val statusBar: Boolean,
    val camera: Boolean
    )
