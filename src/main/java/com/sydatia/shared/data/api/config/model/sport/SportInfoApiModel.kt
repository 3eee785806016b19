/*
 * Holds one sport's configuration entry decoded from an API payload by kotlinx.serialization,
 * tying the sport to its roster, schedule, season and conference ids.
 */
package com.sydatia.shared.data.api.config.model.sport

import com.sydatia.shared.data.api.roster.model.GenderApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two fields with defaults may be missing from the input; isHidden is read from the
 * mobileappHidden key.
 */
@Serializable
data class SportInfoApiModel(
    val conferenceId: Int?,
    val globalSportGender: GenderApiModel? = null,
    val globalSportId: Int?,
    val globalSportShortname: String?,
    val isNotSport: Boolean,
    val rosterId: Int?,
    val scheduleId: Int?,
    val seasonId: Int?,
    val sportAbbrev: String?,
    val sportId: Int,
    val sportPriority: Int,
    val sportShortname: String,
    val sportTitle: String,
    @SerialName("mobileappHidden") val isHidden: Boolean = false,
)
