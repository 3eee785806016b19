/*
 * Declares the suspend schedule calls: seasons for one or many sports, schedules narrowed by
 * optional filters, a calendar file check and an opponent lookup. All but isCalendarFileEmpty
 * return an ApiResult.
 */
package com.sydatia.shared.data.api.schedule

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentsItemsResponseApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleResponseApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleSeasonApiModel
import com.sydatia.shared.data.api.schedule.model.SportSeasonApiModel

/**
 * API client for schedule.
 */
interface ScheduleApiClient {
    /**
     * Takes a Set, so the same sport id cannot appear twice in one request.
     */
    suspend fun getSeasonsForSports(sports: Set<String>): ApiResult<List<SportSeasonApiModel>>

    suspend fun getSeasonsForSport(sportId: String): ApiResult<ScheduleSeasonApiModel>

    /**
     * Every filter may be null.
     */
    suspend fun getSchedules(
        startDate: String? = null,
        endDate: String? = null,
        location: MatchLocationApiModel? = null,
        sort: String? = null,
        scheduleId: String? = null,
        gameId: String? = null,
        sportShortName: String? = null,
        seasonTitle: String? = null,
    ): ApiResult<ScheduleResponseApiModel>

    /**
     * Returns a plain Boolean rather than an ApiResult, so a failed request has no separate
     * failure value.
     */
    suspend fun isCalendarFileEmpty(url: String): Boolean

    /**
     * The caller supplies the tenant id and api key along with the opponent's global id.
     */
    suspend fun getScheduleOpponentByOpponentGlobalId(opponentGlobalId: String, tenantId: String, apiKey: String): ApiResult<ScheduleOpponentsItemsResponseApiModel>
}
