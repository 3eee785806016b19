/*
 * Describes one scheduled event decoded from a JSON API response with kotlinx.serialization,
 * nesting other API models for sport, location, opponent, results, links, status, media and
 * sponsor. The date and the start and end times go through the custom DateSerializer and
 * DateTimeSerializer, and @SerialName maps snake_case keys onto the Kotlin property names.
 */
package com.sydatia.shared.data.api.schedule.model

import com.sydatia.shared.data.api.serialization.DateSerializer
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.Date
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under the default Json configuration, every property without a default value must appear in the
 * input or decoding fails. endDateTime, tvImage and noPlayText may be null but still need their
 * keys, while the promotion, custom field, event image and sponsor properties become null when
 * absent.
 */
@Serializable
data class ScheduleApiModel(
    val id: String,
    @Serializable(DateSerializer::class)
    val date: Date,
    @SerialName("datetime_utc")
    @Serializable(DateTimeSerializer::class)
    val startDateTime: DateTime,
    @SerialName("end_datetime_utc")
    @Serializable(DateTimeSerializer::class)
    val endDateTime: DateTime?,
    @SerialName("date_info")
    val dateInfo: DateInfoApiModel,
    @SerialName("time")
    val displayTime: String,
    val sport: ScheduleSportApiModel,
    val location: ScheduleLocationApiModel,
    val tv: String,
    @SerialName("tv_image")
    val tvImage: String?,
    val radio: String,
    val opponent: ScheduleOpponentApiModel,
    val results: List<ResultsApiModel>,
    val links: ScheduleLinksApiModel,
    val status: ScheduleStatusApiModel,
    @SerialName("noplay_text")
    val noPlayText: String?,
    val galleries: List<MatchGalleryApiModel>,
    @SerialName("allaccess_videos")
    val media: List<MatchVideosApiModel>,
    @SerialName("game_promotion_name")
    val gamePromotionName: String? = null,
    @SerialName("game_promotion_link")
    val gamePromotionLink: String? = null,
    @SerialName("game_promotion_links")
    val gamePromotionLinks: List<GamePromotionLinksApiModel>? = null,
    @SerialName("custom_display_field_1")
    val customField1: String? = null,
    @SerialName("custom_display_field_2")
    val customField2: String? = null,
    @SerialName("custom_display_field_3")
    val customField3: String? = null,
    @SerialName("event_image")
    val eventImage: GameImageApiModel? = null,
    val sponsor: SponsorApiModel? = null
)
