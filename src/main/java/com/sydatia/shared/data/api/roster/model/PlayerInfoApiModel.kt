/*
 * Holds one roster player's details decoded from JSON with kotlinx.serialization, mapping the
 * API's keys to Kotlin properties. Gender and previous school may be missing and default to null,
 * while every other key is required. Number, height and weight stay strings.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The position is computed once at construction. For example, a long position of "   " and a short
 * one of "QB" give "QB", because whitespace also counts as blank.
 */
@Serializable
data class PlayerInfoApiModel(
    @SerialName("pos_long")
    val positionLong: String,
    @SerialName("pos_short")
    val positionShort: String,
    @SerialName("uni")
    val number: String,
    @SerialName("gender")
    val gender: GenderApiModel? = null,
    @SerialName("hometown")
    val homeTown: String,
    @SerialName("highschool")
    val highSchool: String,
    @SerialName("previous_school")
    val previousSchool: String? = null,
    @SerialName("height_feet")
    val heightFeet: String,
    @SerialName("height-inches")
    val heightInches: String,
    @SerialName("weight")
    val weight: String,
    @SerialName("year_long")
    val playerClass: String,
    @SerialName("social_media")
    val socialMediaList: Map<String, String>
) {
    // Falls back to the short position when the long one is blank
    val position: String = positionLong.ifBlank { positionShort }
}
