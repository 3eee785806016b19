/*
 * Holds one past game as four strings, and data-class equality compares all four.
 */
package com.sydatia.shared.domain.history.model

data class PreviousGameResult(
    val id: String,
    val date: String,
    val location: String,
    val score: String
)
