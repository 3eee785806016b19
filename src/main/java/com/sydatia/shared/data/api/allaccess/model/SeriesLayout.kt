/*
 * Serializable layout entry: a required type plus optional SeriesLayoutData, null when omitted.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesLayout(
    val type: String,
    val data: SeriesLayoutData? = null
)
