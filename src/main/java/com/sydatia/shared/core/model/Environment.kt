/*
 * Lists the backend environments, each serialized by its SerialName, such as "prod" for PROD,
 * rather than by the constant name.
 */
package com.sydatia.shared.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Backend environment selection.
 */
@Serializable
@Suppress("unused")
enum class Environment {
    @SerialName("prod")
    PROD,

    @SerialName("dev")
    DEV,

    @SerialName("staging")
    STAGING;

    companion object
}
