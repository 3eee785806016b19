/*
 * Longest streak counts, decoded as two integers: win and loss.
 */
package com.sydatia.shared.data.api.history.model

import kotlinx.serialization.Serializable

@Serializable
data class LongestStreakApiModel(
    val win: Int,
    val loss: Int,
)
