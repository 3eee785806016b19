/*
 * Converts schedule API models into domain models for game previews, full game details and sport
 * seasons, and turns a domain game location back into an API location value. The public entry
 * points are mapGamePreviews, mapGame, the two mapSeasons overloads and mapGameLocation; each fans
 * out to private helpers for sport, location, opponent, results, sponsor, files and related
 * content. Start and end times pass through DateTimeProvider checks before DateTimeUtils formats
 * them, and tag labels come from StringResolver. The mapper changes no fields of its own, but
 * random UUIDs are made for files and for stories without an id, so mapping the same model twice
 * gives different ids.
 */
package com.sydatia.shared.domain.schedule

import com.sydatia.shared.data.api.schedule.model.GameResultApiModel
import com.sydatia.shared.data.api.schedule.model.MatchGalleryApiModel
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.data.api.schedule.model.MatchVideosApiModel
import com.sydatia.shared.data.api.schedule.model.ResultsApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleLinkInfoApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleLocationApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleResponseApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleSeasonApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleSportApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleStatusApiModel
import com.sydatia.shared.data.api.schedule.model.SponsorApiModel
import com.sydatia.shared.data.api.schedule.model.SportSeasonApiModel
import com.sydatia.shared.data.api.schedule.model.VideoTypeApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.extensions.toMediaType
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.GameFile
import com.sydatia.shared.domain.schedule.model.GameInfoContent
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.GameRelatedContent
import com.sydatia.shared.domain.schedule.model.GameResult
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.domain.schedule.model.LiveFeed
import com.sydatia.shared.domain.schedule.model.Opponent
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.Sponsor
import com.sydatia.shared.domain.schedule.model.SportSeason
import com.sydatia.shared.domain.schedule.model.WinResult
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils
import com.sydatia.shared.utils.getBaseUrl

import io.islandtime.Date
import io.islandtime.DateTime
import io.ktor.http.Url

class ScheduleRepositoryMapper(
    private val dateTimeUtils: DateTimeUtils,
    private val dateTimeProvider: DateTimeProvider,
    private val stringResolver: StringResolver,
    private val sportMapper: SportSelectionUiMapper
) : BaseMapper() {

    /**
     * ALL has no API counterpart and maps to null; the other three values map one to one.
     */
    fun mapGameLocation(location: GameLocation) = when (location) {
        GameLocation.HOME -> MatchLocationApiModel.HOME
        GameLocation.AWAY -> MatchLocationApiModel.AWAY
        GameLocation.NEUTRAL -> MatchLocationApiModel.NEUTRAL
        GameLocation.ALL -> null
    }

    /**
     * The sponsor is dropped entirely when imageUrl is null, even if a content URL exists.
     */
    private fun mapSponsor(model: SponsorApiModel): Sponsor? {
        val contentUrl = when {
            // A path such as "/promo" is joined to getBaseUrl(); the "http" prefix check also
            // accepts "https" URLs, and anything else leaves no content URL.
            model.contentUrl?.startsWith("/") == true -> Url(getBaseUrl() + model.contentUrl)
            model.contentUrl?.startsWith("http") == true -> Url(model.contentUrl)
            else -> null
        }

        val imageUrl = model.imageUrl ?: return null

        // A content URL whose host is localhost is discarded, so the sponsor keeps only its image.
        return Sponsor(imageUrl, if (contentUrl?.host != "localhost") contentUrl?.toString() else null)
    }

    /**
     * Always returns a one-element list. The date text is chosen in order: the given datetime if
     * any, then the bare date for TBD games, otherwise the start time checked against displayTime.
     */
    private fun mapGameInfo(model: ScheduleApiModel, datetime: DateTime? = null) = listOf(
        GameInfoContent.GameInfo(
            sponsor = model.sponsor?.let { mapSponsor(it) },
            locationName = model.location.facility,
            dateTime = datetime?.let { dateTimeUtils.formatDateTime(it, DateFormat.SHORT_MONTH_DAY_YEAR) }
                ?: if (model.dateInfo.tbd)
                    dateTimeUtils.formatDate(model.date, DateFormat.SHORT_MONTH_DAY_YEAR)
                else dateTimeUtils.formatDateTime(
                    dateTimeProvider.checkStartTime(model.startDateTime, model.displayTime),
                    DateFormat.SHORT_MONTH_DAY_YEAR
                ),
            location = model.location.locationName,
            radioStation = model.radio,
            tvNetwork = model.tv
        )
    )

    /**
     * Items are ordered as the pre-game preview article, then the post-game recap story, then
     * galleries newest first.
     */
    private fun mapGameRelated(
        preGame: ScheduleLinkInfoApiModel?,
        postGame: List<MatchGalleryApiModel>,
        title: String,
        date: Date,
        postGameStory: GameRelatedContent.Story?
    ): List<GameRelatedContent> {
        val result = mutableListOf<GameRelatedContent>()

        if (preGame != null) {
            val article = mapArticle(preGame, title, "title_preview", date)
            result.add(article)
        }
        if (postGameStory != null) {
            result.add(postGameStory)
        }
        // Descending order puts galleries with a null createdTime after all dated ones, because
        // Kotlin compares null as less than any value.
        val galleries = postGame.sortedByDescending { it.createdTime }
            .map { mapGallery(it, title) }
        result.addAll(galleries)

        return result
    }

    /**
     * The id falls back to a fresh random UUID when the link has none. The display date is the
     * date passed in, not a date from the link, and tagId is a string resource key whose resolved
     * text is uppercased.
     */
    private fun mapArticle(model: ScheduleLinkInfoApiModel, title: String, tagId: String, date: Date) = GameRelatedContent.Story(
        id = model.id?.toString() ?: UUID.randomUUIDAsString(),
        sportType = title,
        displayDate = dateTimeUtils.formatDate(date, DateFormat.DAY_SHORT_DATE),
        title = model.text,
        contentUrl = model.url,
        imageUrl = model.storyImageUrl,
        tagText = stringResolver.resolve(StringResource(tagId)).uppercase()
    )

    /**
     * The gallery always gets an empty imageUrl, and its display date is empty when createdTime is
     * null.
     */
    private fun mapGallery(model: MatchGalleryApiModel, title: String) = GameRelatedContent.Gallery(
        id = model.id.toString(),
        sportType = title,
        displayDate = model.createdTime?.let { dateTimeUtils.formatDate(it.date, DateFormat.SHORT_MONTH_DAY) } ?: "",
        title = model.title,
        imageUrl = "",
        contentUrl = model.link,
        tagText = stringResolver.resolve(StringResource("tag_gallery")).uppercase()
    )

    fun mapGamePreviews(response: ScheduleResponseApiModel): List<GamePreview> =
        response.schedules.map { mapGamePreview(it) }

    /**
     * Each has* flag is true only when the matching link is present and non-empty. The date
     * prefers dateInfo.startDate over the plain date. Status is the raw API value here, whereas
     * mapGame uses mapGameStatus.
     */
    private fun mapGamePreview(model: ScheduleApiModel): GamePreview {
        val sport = mapSport(model.sport)
        val iconName = SportIconProvider.getIcon(sport.name, sport.shortName)

        return GamePreview(
            id = model.id,
            sport = sport,
            sportIcon = iconName,
            location = mapLocation(model.location),
            opponent = mapOpponent(model.opponent),
            hasVideoStream = model.links.video?.isNotEmpty() == true,
            hasAudioStream = model.links.audio?.isNotEmpty() == true,
            hasTicketInfo = model.links.tickets?.isNotEmpty() == true,
            hasStatsInfo = model.links.livestats?.isNotEmpty() == true,
            isLive = isGameLive(model),
            date = model.dateInfo.startDate ?: model.date,
            displayTime = getDisplayTime(model),
            result = mapGameResult(model.results),
            tournament = model.opponent.tournament,
            status = model.status,
            startDateTime = dateTimeProvider.checkStartTime(model.startDateTime, model.displayTime, model.dateInfo),
            endDateTime = model.endDateTime?.let {
                // With no endDateTime, the end falls back to the checked start time, so start and
                // end are equal.
                dateTimeProvider.checkEndTime(it, model.displayTime, model.dateInfo)
            } ?: dateTimeProvider.checkStartTime(model.startDateTime, model.displayTime, model.dateInfo),
            gamePromotionName = model.gamePromotionName
        )
    }

    /**
     * All-day takes precedence over TBD. Both labels are fixed literals that do not go through
     * stringResolver; only the timed case is formatted as hour with AM/PM.
     */
    private fun getDisplayTime(model: ScheduleApiModel): String = when {
        model.dateInfo.isAllDay -> {
            "All Day"
        }

        model.dateInfo.tbd -> {
            "TBA"
        }

        else -> {
            dateTimeUtils.formatDateTime(
                dateTimeProvider.checkStartTime(model.startDateTime, model.displayTime),
                DateFormat.HOUR_AM_PM
            )
        }
    }

    /**
     * isMixedGender is always false because the schedule sport model gives no gender information.
     */
    private fun mapSport(model: ScheduleSportApiModel) = Sport(
        id = model.id.toString(),
        name = model.title,
        shortName = model.shortName,
        isMixedGender = false
    )

    /**
     * A COMPLETED status is reported as IN_PROGRESS while isGameLive holds, meaning the first
     * result is still in progress and the time window is open.
     */
    private fun mapGameStatus(model: ScheduleApiModel) = when (model.status) {
        ScheduleStatusApiModel.SCHEDULED -> GameStatus.UPCOMING
        ScheduleStatusApiModel.COMPLETED -> {
            if (isGameLive(model)) {
                GameStatus.IN_PROGRESS
            }
            else {
                GameStatus.COMPLETED
            }
        }
        ScheduleStatusApiModel.CANCELED -> GameStatus.CANCELED
        ScheduleStatusApiModel.POSTPONED -> GameStatus.POSTPONED
    }

    /**
     * Both conditions must hold. With a null endDateTime only the result status counts. Otherwise
     * the current time must fall between the start, taken from dateInfo or else the checked start
     * time, and the end.
     */
    private fun isGameLive(model: ScheduleApiModel): Boolean {
        val isResultsLive = model.results.firstOrNull()?.status == GameResultApiModel.IN_PROGRESS
        val startTime = model.dateInfo.startDateTime
            ?: dateTimeProvider.checkStartTime(model.startDateTime, model.displayTime)
        val isCurrentlyInRange = model.endDateTime == null ||
                dateTimeProvider.isCurrentlyInRange(startTime, model.endDateTime)

        return isResultsLive && isCurrentlyInRange
    }

    /**
     * The `when` covers all three API values, so a new API value would fail to compile here until
     * it is mapped.
     */
    private fun mapLocation(model: ScheduleLocationApiModel) = when (model.han) {
        MatchLocationApiModel.HOME -> GameLocation.HOME
        MatchLocationApiModel.AWAY -> GameLocation.AWAY
        MatchLocationApiModel.NEUTRAL -> GameLocation.NEUTRAL
    }

    private fun mapOpponent(model: ScheduleOpponentApiModel) = Opponent(
        id = model.id?.toString(),
        name = model.name,
        logoUrl = model.logo ?: "",
        prefix = model.prefix
    )

    /**
     * Only the first result is used; any later entries are ignored, and an empty list gives
     * GameResult.None.
     */
    private fun mapGameResult(list: List<ResultsApiModel>): GameResult {
        return if (list.isEmpty()) {
            GameResult.None
        } else {
            val resultModel = list.first()

            GameResult.Score(
                result = mapWinResult(resultModel.status),
                teamScore = resultModel.teamScore,
                opponentScore = resultModel.opponentScore,
                postScoreInfo = resultModel.postScoreInfo
            )
        }
    }

    private fun mapWinResult(model: GameResultApiModel) = when (model) {
        GameResultApiModel.WIN -> WinResult.WIN
        GameResultApiModel.TIE -> WinResult.DRAW
        GameResultApiModel.LOSS -> WinResult.LOSS
        GameResultApiModel.NONE -> WinResult.NONE
        GameResultApiModel.IN_PROGRESS -> WinResult.IN_PROGRESS
    }

    /**
     * For completed games the post-game story image wins, then the event image, the first media
     * image and the pre-game image. Other games start with the event image.
     */
    private fun mapGameImage(model: ScheduleApiModel): String? {
        return when (mapGameStatus(model)) {
            GameStatus.COMPLETED -> {
                model.links.postGame?.storyImageUrl
                    ?: model.eventImage?.imageUrl
                    ?: model.media.firstOrNull()?.image
                    ?: model.links.preGame?.storyImageUrl
            }

            else -> {
                // When there is a media item, its image is used even if it is missing
                model.eventImage?.imageUrl
                    ?: model.media.firstOrNull()?.let { return it.image }
                    ?: model.links.postGame?.storyImageUrl
                    ?: model.links.preGame?.storyImageUrl
            }
        }
    }

    /**
     * Files are appended in a fixed order: the named promotion, then customField1 to customField3
     * as titles without a URL, then gamePromotionLinks, then links.gameFiles. Every title is
     * uppercased and every id is a new random UUID.
     */
    private fun mapGameFiles(model: ScheduleApiModel): List<GameFile> {
        val files = mutableListOf<GameFile>()

        // The promotion is added only when both its name and its link are non-empty.
        model.gamePromotionName?.takeIf { it.isNotEmpty() && !model.gamePromotionLink.isNullOrEmpty() }?.let {
            files.add(GameFile(
                title = it.uppercase(),
                url = model.gamePromotionLink,
                id = UUID.randomUUIDAsString()
            ))
        }

        if (!model.customField1.isNullOrEmpty()) {
            files.add(GameFile(
                title = model.customField1.uppercase(),
                id = UUID.randomUUIDAsString()
            ))
        }

        if (!model.customField2.isNullOrEmpty()) {
            files.add(GameFile(
                title = model.customField2.uppercase(),
                id = UUID.randomUUIDAsString()
            ))
        }

        if (!model.customField3.isNullOrEmpty()) {
            files.add(GameFile(
                title = model.customField3.uppercase(),
                id = UUID.randomUUIDAsString()
            ))
        }

        // A null or empty list adds nothing, because the safe call skips forEach.
        model.gamePromotionLinks?.takeIf { it.isNotEmpty() }.let {
            it?.forEach { promo ->
                files.add(GameFile(
                    title = promo.title.uppercase(),
                    url = promo.link,
                    id = UUID.randomUUIDAsString()
                ))
            }
        }

        // Every entry of links.gameFiles is mapped and appended after all earlier files.
        model.links.gameFiles .let { promos ->
            promos.map { promo ->
                GameFile(
                    title = promo.title.uppercase(),
                    url = promo.link,
                    id = UUID.randomUUIDAsString()
                )
            }
        }.also { files.addAll(it) }

        return files
    }

    // SportSeasons
    // --------------------------------------------------

    fun mapSeasons(items: List<SportSeasonApiModel>) = items.map { item ->
        SportSeason(
            code = item.code,
            label = item.label,
            seasons = item.seasons.sortedByDescending { it.year }.mapNotNull { season ->
                Season(
                    year = season.year.toInt(),
                    scheduleYear = season.scheduleYear,
                    isCurrent = season.isCurrent,
                    rosterId = season.rosterId?.toString() ?: return@mapNotNull null
                )
            }
        )
    }

    /**
     * Always returns one SportSeason. If sportId is not a key in seasons.data, or it has no
     * schedules, that SportSeason has an empty season list.
     */
    fun mapSeasons(seasons: ScheduleSeasonApiModel, shortName: String, name: String, sportId: String) =
        listOf(
            SportSeason(
                code = shortName,
                label = name,
                seasons = seasons.data[sportId]?.schedules?.map {
                    // The year is the text before the first "-" in startDate, so "2023-08-15"
                    // gives 2023; a startDate that does not start with digits makes toInt throw.
                    Season(
                        year = it.startDate.split("-").first().toInt(),
                        scheduleYear = it.seasonTitle,
                        isCurrent = it.isCurrent,
                        rosterId = it.id.toString()
                    )
                } ?: emptyList()
            )
        )

    // Game
    // --------------------------------------------------

    fun mapGame(apiModel: ScheduleApiModel, isDetails: Boolean = false): Game {
        // The recap story is built once and reused for both gameRecap and relatedContent.
        val postGameStory = apiModel.links.postGame?.let {
            mapArticle(it, apiModel.sport.title, "title_recap", apiModel.date)
        }

        // The details view keeps the start time of day on the game's own date.
        val initDate = apiModel.date

        // Resolve the start date/time, falling back to the parsed start time
        val dateInfo = apiModel.dateInfo
        // This prefers the API's parsed start date-time and falls back to the checked start time
        // only when it is missing.
        val startDateResolved: DateTime = dateInfo.startDateTime
            ?: dateTimeProvider.checkStartTime(apiModel.startDateTime, apiModel.displayTime)

        // Same time of day on the game's date, used for the details view
        val startDate = startDateResolved.copy(
            year = initDate.year,
            month = initDate.month,
            dayOfMonth = initDate.dayOfMonth,
        )

        // In details mode the time of day is kept but moved onto the game's own date: a resolved
        // start at 19:00 two days before the game date becomes 19:00 on the game date. Outside
        // details mode the resolved start is used as is, and mapGameInfo receives null, so it uses
        // its own fallback.
        return Game(
            id = apiModel.id,
            location = mapLocation(apiModel.location),
            opponent = mapOpponent(apiModel.opponent),
            isLive = isGameLive(apiModel),
            liveFeeds = mapGameFeeds(apiModel.media),
            dateTime = startDate.takeIf { isDetails } ?: startDateResolved,
            displayDateTime = getDisplayTime(apiModel),
            result = mapGameResult(apiModel.results),
            tvImageUrl = apiModel.tvImage,
            tvNetwork = apiModel.tv,
            radioStation = apiModel.radio,
            ticketsLink = apiModel.links.tickets,
            listenLink = apiModel.links.audio,
            watchLink = apiModel.links.video,
            liveStats = apiModel.links.livestats,
            additionalFiles = mapGameFiles(apiModel),
            boxscore = apiModel.links.boxscore?.url,
            gameRecap = postGameStory,
            tournament = apiModel.opponent.tournament,
            status = mapGameStatus(apiModel),
            locationName = apiModel.location.facility,
            noPlayText = apiModel.noPlayText,
            sport = Sport(
                id = apiModel.sport.id.toString(),
                name = apiModel.sport.title,
                shortName = apiModel.sport.shortName,
                isMixedGender = false
            ),
            inProgressInfo = apiModel.results.firstOrNull()?.inProgressInfo,
            infoContent = mapGameInfo(apiModel, startDate.takeIf { isDetails }),
            relatedContent = mapGameRelated(
                preGame = apiModel.links.preGame,
                postGame = apiModel.galleries,
                title = apiModel.sport.title,
                date = apiModel.date,
                postGameStory = postGameStory
            ),
            previewImageUrl = mapGameImage(apiModel),
            sponsor = apiModel.sponsor?.let { mapSponsor(it) },
            date = apiModel.date,
            endDateTime = apiModel.endDateTime,
            isTBD = apiModel.dateInfo.tbd,
            isAllDay = apiModel.dateInfo.isAllDay
        )
    }

    /**
     * Only videos of type LIVE become feeds; each format is converted with toMediaType and each id
     * becomes a string.
     */
    private fun mapGameFeeds(list: List<MatchVideosApiModel>) =
        list.filter { it.type == VideoTypeApiModel.LIVE }
            .map { LiveFeed(id = it.id.toString(), mediaType = it.format.toMediaType()) }
}
