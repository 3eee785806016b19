/*
 * Converts roster API models into domain rosters, personnel, player stories and seasons. Each of
 * the three roster builders fills only one of players, coaches or staff and leaves the other two
 * lists empty, so a caller that needs all three must combine the results. Each builder takes the
 * roster id and name from a Season of the kind mapSeasons produces. Player mapping goes through
 * mapPlayer, which formats height and weight with the injected stringResolver and builds profile
 * links in mapSocialMediaUrls from the base URL constants.
 */
package com.sydatia.shared.domain.roster

import com.sydatia.shared.data.api.roster.model.CoachApiModel
import com.sydatia.shared.data.api.roster.model.CoachRosterApiModel
import com.sydatia.shared.data.api.roster.model.GenderApiModel
import com.sydatia.shared.data.api.roster.model.PlayerApiModel
import com.sydatia.shared.data.api.roster.model.PlayerInfoApiModel
import com.sydatia.shared.data.api.roster.model.PlayerRosterApiModel
import com.sydatia.shared.data.api.roster.model.RelatedStoryApiModel
import com.sydatia.shared.data.api.roster.model.RosterSeasonsApiModel
import com.sydatia.shared.data.api.roster.model.StaffApiModel
import com.sydatia.shared.data.api.roster.model.StaffImageTypeApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.roster.model.Gender
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.PlayerStory
import com.sydatia.shared.domain.roster.model.Roster
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.SportSeason

class RosterRepositoryMapper(
    private val stringResolver: StringResolver,
) : BaseMapper() {

    /**
     * The Roster name is season.scheduleYear, which mapSeasons fills from the season title rather
     * than from the numeric year.
     */
    fun mapPlayerRoster(
        season: Season,
        sport: Sport,
        roster: PlayerRosterApiModel,
    ): Roster = Roster(
        id = season.rosterId,
        name = season.scheduleYear,
        sport = sport,
        players = roster.players.mapPlayers(),
        coaches = emptyList(),
        staff = emptyList()
    )

    fun mapCoachRoster(
        season: Season,
        sport: Sport,
        roster: CoachRosterApiModel,
    ): Roster = Roster(
        id = season.rosterId,
        name = season.scheduleYear,
        sport = sport,
        players = emptyList(),
        coaches = roster.coaches.mapCoach(),
        staff = emptyList()
    )

    fun mapStaffRoster(
        season: Season,
        sport: Sport,
        staff: List<StaffApiModel>,
    ): Roster = Roster(
        id = season.rosterId,
        name = season.scheduleYear,
        sport = sport,
        players = emptyList(),
        coaches = emptyList(),
        staff = staff.mapStaffs()
    )

    fun mapPlayer(apiModel: PlayerApiModel): Personnel.Player = Personnel.Player(
        id = apiModel.id,
        rosterPlayerId = apiModel.rosterPlayerId,
        fullName = apiModel.name,
        firstName = apiModel.firstName,
        lastName = apiModel.lastName,
        gender = apiModel.info.gender.mapGender(),
        positionNumber = apiModel.info.number,
        positionName = apiModel.info.position,
        height = run {
            // Empty parts are dropped before counting, so the count picks the format. Feet "6" and
            // inches "2" give two args for player_height_feet_inches. If only inches "2" is
            // present, that lone "2" is passed to player_height_feet as if it were feet. With
            // neither part present, height is null.
            val heightComponents = listOf(
                apiModel.info.heightFeet,
                apiModel.info.heightInches
            )
                .filter { it.isNotEmpty() }

            when (heightComponents.size) {
                1 -> stringResolver.resolve(
                    StringResource(
                        id = "player_height_feet",
                        args = heightComponents.toTypedArray<Any>()
                    )
                )

                2 -> stringResolver.resolve(
                    StringResource(
                        id = "player_height_feet_inches",
                        args = heightComponents.toTypedArray<Any>()
                    )
                )

                else -> null
            }
        },
        weight = apiModel.info.weight.takeIf { it.isNotEmpty() }?.let { weight ->
            stringResolver.resolve(
                StringResource(
                    id = "player_weight",
                    args = arrayOf<Any>(weight)
                )
            )
        },
        highSchool = apiModel.info.highSchool,
        previousSchool = apiModel.info.previousSchool,
        homeTown = apiModel.info.homeTown,
        headshotThumbUrl = apiModel.photos?.firstOrNull {
            // For each image type the first matching photo wins, and a null photo list gives null.
            // The headshot takes the roster-size URL, while the action shot below takes the
            // full-size URL.
            it.type == StaffImageTypeApiModel.HEADSHOT
        }?.rosterImageUrl,
        actionShotImageUrl = apiModel.photos?.firstOrNull {
            it.type == StaffImageTypeApiModel.ACTION_SHOT
        }?.fullImageUrl,
        classYear = apiModel.info.playerClass,
        socialMediaUrlMap = apiModel.info.mapSocialMediaUrls(),
        bio = apiModel.biography,
    )

    fun mapPlayerStories(stories: List<RelatedStoryApiModel>): List<PlayerStory> = stories.map {
        PlayerStory(
            createdAt = it.created,
            postedAt = it.postdate,
            id = it.storyId,
            image = "https://athletics.example" + it.primaryImage,
            title = it.headline,
            description = it.summary,
        )
    }

    /**
     * A null value and any value other than MALE or FEMALE both map to OTHER.
     */
    fun GenderApiModel?.mapGender(): Gender = when (this) {
        GenderApiModel.MALE -> Gender.MALE
        GenderApiModel.FEMALE -> Gender.FEMALE
        else -> Gender.OTHER
    }

    fun List<PlayerApiModel>.mapPlayers(): List<Personnel.Player> = map { mapPlayer(it) }

    fun PlayerInfoApiModel.mapSocialMediaUrls(): Map<SocialMediaType, String> {
        val urlMap = mapOf(
            "TIKTOK" to TIKTOK_USER_URL,
            "INSTAGRAM" to INSTAGRAM_USER_URL,
            "TWITTER" to TWITTER_USER_URL,
            "FACEBOOK" to FACEBOOK_USER_URL,
            "SNAPCHAT" to SNAPCHAT_USER_URL,
            "CAMEO" to CAMEO_USER_URL,
            "YOUTUBE" to YOUTUBE_USER_URL,
            "TWITCH" to TWITCH_USER_URL,
            "OPENDORSE" to OPENDORSE_USER_URL,
            "LINKEDIN" to LINKEDIN_USER_URL,
            "INFLCR" to INFLCR_USER_URL,
        )

        return socialMediaList
            .filter { (_, username) -> username.isNotBlank() }
            .mapNotNull { (key, username) ->
                val socialKey = key.uppercase()

                // Branch order decides ties: an exact key match is tried first, then "NIL STORE",
                // then "SHOP". A key such as "NIL STORE SHOP" therefore becomes NIL_STORE, and
                // keys that match none of these are dropped.
                when {
                    socialKey in urlMap -> {
                        SocialMediaType.valueOf(socialKey) to urlMap.getValue(socialKey) + username
                    }

                    "NIL STORE" in socialKey -> {
                        SocialMediaType.NIL_STORE to NIL_STORE_USER_URL + username
                    }

                    "SHOP" in socialKey -> {
                        SocialMediaType.SHOP to SHOP_USER_URL + username
                    }

                    else -> null
                }
            }
            .sortedBy { (type, _) -> type.ordinal }
            .toMap()
    }


    /**
     * Coaches are mapped to Personnel.Staff as well, using the CoachApiModel extension at the end
     * of the class.
     */
    fun List<CoachApiModel>.mapCoach(): List<Personnel.Staff> = map { it.mapCoach() }

    fun List<StaffApiModel>.mapStaffs(): List<Personnel.Staff> = map { mapStaff(it) }

    /**
     * Staff get an empty rosterId here, and a missing bio becomes "".
     */
    fun mapStaff(model: StaffApiModel): Personnel.Staff = Personnel.Staff(
        id = model.id.toString(),
        firstName = model.firstName,
        lastName = model.lastName,
        fullName = model.name,
        role = model.title,
        profileImageUrl = model.image?.fullImageUrl,
        rosterThumbnailUrl = model.image?.rosterImageUrl,
        rosterId = "",
        biography = model.bio.orEmpty(),
    )

    /**
     * Schedules are looked up by sportId in seasons.data, and a missing sport or null schedules
     * gives an empty list. year is the text of startDate before the first "-", parsed as an Int,
     * so "2023-08-15" gives 2023. A startDate that does not begin with digits makes toInt throw.
     */
    fun mapSeasons(
        seasons: RosterSeasonsApiModel,
        shortName: String,
        name: String,
        sportId: String,
    ): SportSeason = SportSeason(
        code = shortName,
        label = name,
        seasons = seasons.data[sportId]
            ?.schedules
            ?.map { season ->
                val scheduleYear = season.startDate.split("-").first().toInt()

                Season(
                    year = scheduleYear,
                    scheduleYear = season.seasonTitle,
                    isCurrent = season.isCurrent,
                    rosterId = season.id.toString(),
                )
            }
            ?: emptyList()
    )

    /**
     * Unlike mapStaff, rosterId comes from rosterCoachId and role comes from staffInfo.title. Both
     * image URLs are taken from the first photo whatever its type.
     */
    fun CoachApiModel.mapCoach(): Personnel.Staff = Personnel.Staff(
        id = id.toString(),
        firstName = firstName,
        lastName = lastName,
        fullName = name,
        role = staffInfo.title,
        profileImageUrl = photos?.firstOrNull()?.fullImageUrl,
        rosterThumbnailUrl = photos?.firstOrNull()?.rosterImageUrl,
        rosterId = rosterCoachId.toString(),
        biography = biography,
    )
}
