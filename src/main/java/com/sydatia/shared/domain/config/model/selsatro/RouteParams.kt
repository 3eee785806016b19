/*
 * Serializable route parameters: policyCode is required, while name, seasonCode and itemCode
 * default to null when omitted.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

@Serializable
public data class RouteParams(
    val policyCode: String,
    val name: String? = null,
    val seasonCode: String? = null,
    val itemCode: String? = null,
)
