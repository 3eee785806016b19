/*
 * Immutable sport record with id, name and shortname; equality compares all three fields.
 */
package com.sydatia.shared.data.persistence.sports.model

data class SportDbModel(
    val id: String,
    val name: String,
    val shortname: String
)
