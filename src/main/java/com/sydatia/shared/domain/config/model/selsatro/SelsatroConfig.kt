/*
 * Wraps one default configuration object for kotlinx.serialization.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

/**
 * defaultConfig has no default, so input must contain it.
 */
@Serializable
data class SelsatroConfig (
    val defaultConfig: SelsatroConfigData,
)
