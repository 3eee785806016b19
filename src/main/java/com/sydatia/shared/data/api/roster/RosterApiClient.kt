/*
 * Declares the suspend roster calls: seasons, player, coach and staff rosters, a single staff
 * member and player stories. Each returns an ApiResult, so callers check for success or failure
 * instead of getting the plain model.
 */
package com.sydatia.shared.data.api.roster

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.roster.model.CoachRosterApiModel
import com.sydatia.shared.data.api.roster.model.PlayerRosterApiModel
import com.sydatia.shared.data.api.roster.model.RelatedStoriesApiResponse
import com.sydatia.shared.data.api.roster.model.RosterSeasonsApiModel
import com.sydatia.shared.data.api.roster.model.StaffApiModel

/**
 * API client for roster.
 */
interface RosterApiClient {
    suspend fun getRosterSeasons(sport: String): ApiResult<RosterSeasonsApiModel>

    /**
     * season and sport may be null, but playerIds must be a list, which may be empty.
     */
    suspend fun getPlayerRoster(season: String?, sport: String?, playerIds: List<String>): ApiResult<PlayerRosterApiModel>

    /**
     * Both season and sport are non-null here and in getStaffRoster, unlike getPlayerRoster.
     */
    suspend fun getCoachRoster(coachingSeason: String, sport: String): ApiResult<CoachRosterApiModel>

    /**
     * Returns a list of staff, where getStaffById returns a single StaffApiModel.
     */
    suspend fun getStaffRoster(season: String, sport: String): ApiResult<List<StaffApiModel>>

    suspend fun getStaffById(id: String): ApiResult<StaffApiModel>

    suspend fun getPlayerStories(id: String): ApiResult<RelatedStoriesApiResponse>
}
