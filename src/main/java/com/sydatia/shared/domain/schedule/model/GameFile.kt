/*
 * Value type for a file: an id, a title and a url that defaults to null.
 */
package com.sydatia.shared.domain.schedule.model

data class GameFile(
    val id: String,
    val title: String,
    val url: String? = null,
)
