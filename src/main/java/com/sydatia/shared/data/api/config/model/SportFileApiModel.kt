/*
 * Serializable holder for one sport file's link string, which decoding requires.
 */
package com.sydatia.shared.data.api.config.model

import kotlinx.serialization.Serializable

@Serializable
data class SportFileApiModel(
    val link: String
)
