/*
 * Serializable response envelope holding an optional payload of type T and an optional error.
 */
package com.sydatia.shared.data.api.base.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseApiModel<T> (
    val data: T?,
    val error: ErrorApiModel?
)
