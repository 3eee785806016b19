/*
 * Bundles the four stores that a team view reads from, so they can be passed around as one value.
 */
package com.sydatia.ui.team.model

import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract

data class TeamViewStores(
    val contentStreamStore: ContentStreamContract.Store,
    val teamScheduleStore: TeamScheduleContract.Store,
    val mediaStore: MediaListContract.Store,
    val rosterStore: RosterContract.Store,
)
