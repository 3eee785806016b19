/*
 * Turns domain roster personnel into RosterStaffUiModel rows with resolved captions. The
 * roster-level mapping concatenates players, coaches and staff in that order, so players always
 * lead. A player row gets a title built from its number and name, plus at most one stats caption.
 * Staff rows use the name and role directly. mapEmptyMessage supplies upper-cased placeholder text
 * when a filtered list is empty.
 */
package com.sydatia.shared.presentation.roster

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.Roster
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel
import com.sydatia.shared.utils.HtmlUtils

class RosterUiMapper(private val stringResolver: StringResolver) {

    fun mapPersonnel(roster: Roster): List<RosterStaffUiModel> {
        // Player rows take their roster id from the roster itself, while staff rows read rosterId
        // from each entry.
        val players = mapPlayers(roster.players, roster.id)
        val coaches = mapStaff(roster.coaches)
        val staff = mapStaff(roster.staff)
        return players + coaches + staff
    }

    fun mapPersonnel(personnel: List<Personnel.Staff>): List<RosterStaffUiModel> {
        return mapStaff(personnel)
    }

    fun mapPlayers(players: List<Personnel.Player>, rosterId: String): List<RosterStaffUiModel> {
        return players.map {
            // A blank positionNumber (empty or whitespace only) falls back to the name-only title,
            // so the numbered template never gets an empty number.
            val (captionId, args) = if (it.positionNumber.isNotBlank()) {
                "player_title_with_number" to arrayOf<Any>(it.positionNumber, it.fullName)
            } else {
                "player_title" to arrayOf<Any>(it.fullName)
            }
            // The resolved title goes through HtmlUtils.parseUnicode, which staff names never do.
            val caption = HtmlUtils.parseUnicode(stringResolver.resolve(StringResource(captionId, args)))
            RosterStaffUiModel(it.id, caption, mapPlayerCaptions(it), it.headshotThumbUrl, PersonnelType.PLAYER, rosterId, it.rosterPlayerId)
        }
    }

    /**
     * Returns null when the list has rows. Every filter other than COACHES and STAFF, including
     * MENS and WOMENS, passes the plain players label as the argument.
     */
    fun mapEmptyMessage(personnel: List<RosterStaffUiModel>, filter: RosterFilter): String? {
        return if (personnel.isEmpty()) {
            stringResolver.resolve(StringResource("no_on_this_roster", arrayOf(
                when (filter) {
                    RosterFilter.COACHES -> stringResolver.resolve(StringResource("filter_option_coaches", null))
                    RosterFilter.STAFF -> stringResolver.resolve(StringResource("filter_option_staff", null))
                    else -> stringResolver.resolve(StringResource("filter_option_players", null))
                }
            ))).uppercase()
        } else {
            null
        }
    }

    fun mapStaff(personnel: List<Personnel.Staff>): List<RosterStaffUiModel> = personnel.map {
        // Coaches are also tagged PersonnelType.STAFF, and the role becomes a single-entry caption
        // list.
        RosterStaffUiModel(it.id, it.fullName, listOf(it.role), it.rosterThumbnailUrl, PersonnelType.STAFF, it.rosterId)
    }

    fun mapPlayerCaptions(player: Personnel.Player): List<String> {
        val captions = mutableListOf<String?>()
        // Null and empty values are dropped before counting, keeping the order class year,
        // position, height, weight. For example, a null class year and an empty weight leave
        // position and height, which selects the two-component template.
        val params = listOfNotNull(player.classYear, player.positionName, player.height, player.weight).filter { it.isNotEmpty() }.toTypedArray<Any>()
        val caption = when (params.size) {
            4 -> stringResolver.resolve(StringResource("player_item_stats_caption_four_components", params))
            3 -> stringResolver.resolve(StringResource("player_item_stats_caption_three_components", params))
            2 -> stringResolver.resolve(StringResource("player_item_stats_caption_two_components", params))
            // A single value is shown as-is, with no template.
            1 -> params.first().toString()
            else -> null
        }
        captions.add(caption)
        // The result holds at most one caption, and none when all four fields are null or empty.
        return captions.filterNotNull()
    }
}
