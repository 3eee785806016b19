package com.sydatia.shared.data.persistence.roster.search.model

/**
 * Represents a recently searched term used in the roster search. [timestamp] is the time
 * (in milliseconds since epoch) that this search was made.
 */
public data class RosterSearchDbModel(
    val id: Long,
    val search: String,
    val timestamp: Long
)
