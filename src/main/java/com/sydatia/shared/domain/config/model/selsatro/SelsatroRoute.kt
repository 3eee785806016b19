/*
 * Serializable route: parameters plus UI options, with an optional name defaulting to null.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

@Serializable
data class SelsatroRoute(
    val params: RouteParams,
    val uiOptions: RouteUiOptions,
    val name: String? = null
)
