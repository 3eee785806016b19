/*
 * Holds one story: creation and posting dates, id, optional image, title and description.
 */
package com.sydatia.shared.domain.roster.model

import io.islandtime.Date

data class PlayerStory(
    val createdAt: Date,
    val postedAt: Date,
    val id: Long,
    val image: String?,
    val title: String,
    val description: String
)
