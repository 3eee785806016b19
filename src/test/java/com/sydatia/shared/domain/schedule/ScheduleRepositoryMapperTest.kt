/*
 * Checks how the schedule mapper turns a game's status code and its first result code into a
 * GameStatus and a WinResult. Each case decodes the same JSON game through the API model's
 * serializer, differing only in those two codes. The mapper is built directly from real date-time
 * utilities, a resolver that returns resource ids and a sport selection mapper.
 */
package com.sydatia.shared.domain.schedule

import com.sydatia.shared.data.api.schedule.model.ScheduleApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.schedule.model.GameResult
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.domain.schedule.model.WinResult
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import com.sydatia.shared.utils.datetime.DateTimeProviderImpl
import com.sydatia.shared.utils.datetime.DateTimeUtils
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleRepositoryMapperTest {

    /**
     * Returns the resource id in place of text, so no localized strings are needed.
     */
    private val stringResolver = object : StringResolver {
        override fun resolve(resource: StringResource): String = resource.id
    }
    private val dateTimeProvider = DateTimeProviderImpl()
    private val mapper = ScheduleRepositoryMapper(
        DateTimeUtils(stringResolver, dateTimeProvider),
        dateTimeProvider,
        stringResolver,
        SportSelectionUiMapper(),
    )

    @Test
    fun gamesTakeTheirStatusAndResultFromTheScheduleCodes() {
        // Status O with result N maps to upcoming with no result yet, and status A with result W
        // maps to a completed win.
        assertEquals(GameStatus.UPCOMING to WinResult.NONE, map(status = "O", result = "N"))
        assertEquals(GameStatus.COMPLETED to WinResult.WIN, map(status = "A", result = "W"))
        // Result code T maps to a draw.
        assertEquals(GameStatus.COMPLETED to WinResult.DRAW, map(status = "A", result = "T"))
        // A completed game whose first result is still running, with no end time, is live.
        assertEquals(GameStatus.IN_PROGRESS to WinResult.IN_PROGRESS, map(status = "A", result = "I"))
        // Status C maps to canceled but keeps its result, so L still reads as a loss; status P
        // maps to postponed with no result.
        assertEquals(GameStatus.CANCELED to WinResult.LOSS, map(status = "C", result = "L"))
        assertEquals(GameStatus.POSTPONED to WinResult.NONE, map(status = "P", result = "N"))
    }

    /**
     * Decodes the JSON built by schedule() and maps it, returning the status and the result for
     * comparison as one pair.
     */
    private fun map(status: String, result: String): Pair<GameStatus, WinResult> {
        val game = mapper.mapGame(Json.decodeFromString(ScheduleApiModel.serializer(), schedule(status, result)))
        // Every case expects a GameResult.Score; any other result type fails here with a
        // ClassCastException.
        return game.status to (game.result as GameResult.Score).result
    }

    /**
     * end_datetime_utc is always null, which the live case above relies on. The single result
     * always scores 1 to 0, and the game is a home football game.
     */
    private fun schedule(status: String, result: String) = """
        {"id": "1", "date": "2024-05-06", "datetime_utc": "2024-05-06T18:00:00", "end_datetime_utc": null,
         "date_info": {"tbd": false, "start_datetime": null, "start_date": null, "end_date": null, "all_day": false},
         "time": "6:00 PM", "sport": {"id": 2, "title": "Football", "shortname": "football"},
         "location": {"location": "Home City", "HAN": "H", "facility": "Stadium"},
         "tv": "", "tv_image": null, "radio": "",
         "opponent": {"name": "Rivals", "logo": null, "tournament": "", "opponent_global_id": null},
         "results": [{"game": "1", "status": "$result", "team_score": "1", "opponent_score": "0",
                      "prescore_info": "", "postscore_info": "", "inprogress_info": null}],
         "links": {"gamefiles": []}, "status": "$status", "noplay_text": null,
         "galleries": [], "allaccess_videos": []}
    """.trimIndent()
}
