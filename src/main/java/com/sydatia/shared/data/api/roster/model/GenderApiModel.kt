/*
 * Decodes one-letter gender codes in either case, so M or m gives MALE and G gives MIXED. A blank
 * code gives UNKNOWN.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
enum class GenderApiModel {
    @JsonNames("M", "m")
    MALE,
    @JsonNames("F", "f")
    FEMALE,
    @JsonNames("G", "g")
    MIXED,
    @JsonNames(" ", "")
    UNKNOWN,
}
