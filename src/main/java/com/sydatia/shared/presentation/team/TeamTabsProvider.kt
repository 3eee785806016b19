/*
 * Builds the team screen's four tabs in a fixed order, HOME, SCHEDULE, ROSTER and MEDIA, with
 * titles looked up through the string resolver.
 */
package com.sydatia.shared.presentation.team

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.presentation.team.model.TeamTabType
import com.sydatia.shared.presentation.team.model.TeamTabUiModel
import com.sydatia.shared.utils.UUID

class TeamTabsProvider(
    private val stringResolver: StringResolver
) {
    /**
     * Each call produces new random ids, so ids from an earlier list never match a later one. HOME
     * starts as the only selected tab, which the Store relies on when it logs a HOME page view
     * right after loading.
     */
    fun provideTabs(): List<TeamTabUiModel> {
        return buildList {
            // Titles are resolved while the list is built, so they reflect what the resolver
            // returns at the time of the call.
            add(
                TeamTabUiModel(
                    id = UUID.randomUUIDAsString(),
                    isSelected = true,
                    title = stringResolver.resolve(
                        resource = StringResource("tab_team_home", null)
                    ),
                    type = TeamTabType.HOME
                )
            )
            add(
                TeamTabUiModel(
                    id = UUID.randomUUIDAsString(),
                    isSelected = false,
                    title = stringResolver.resolve(
                        resource = StringResource("tab_team_schedule", null)
                    ),
                    type = TeamTabType.SCHEDULE
                )
            )
            add(
                TeamTabUiModel(
                    id = UUID.randomUUIDAsString(),
                    isSelected = false,
                    title = stringResolver.resolve(
                        resource = StringResource("tab_team_roster", null)
                    ),
                    type = TeamTabType.ROSTER
                )
            )
            add(
                TeamTabUiModel(
                    id = UUID.randomUUIDAsString(),
                    isSelected = false,
                    title = stringResolver.resolve(
                        resource = StringResource("tab_team_media", null)
                    ),
                    type = TeamTabType.MEDIA
                )
            )
        }
    }
}
