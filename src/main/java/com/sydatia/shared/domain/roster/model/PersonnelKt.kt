/*
 * Case-insensitive substring matching for filtering Staff and Player values against a search
 * query.
 */
@file:JvmName("PersonnelKt")

package com.sydatia.shared.domain.roster.model

fun Personnel.Staff.matchesQuery(query: String) =
    fullName.contains(query, ignoreCase = true)

/**
 * A match on any one field is enough. An empty query matches every player, because contains with
 * an empty string returns true.
 */
fun Personnel.Player.matchesQuery(
    query: String,
    playerTitle: String,
) =
    fullName.contains(query, ignoreCase = true) ||
        positionName.contains(query, ignoreCase = true) ||
        positionNumber.contains(query, ignoreCase = true) ||
        playerTitle.contains(query, ignoreCase = true)
