/*
 * Route keys for the team tabs: home, schedule, roster and media.
 */
package com.sydatia.ui.team.navigation

import com.sydatia.ui.components.navigation.model.TabRoute

enum class TeamTabRoute : TabRoute {
    HOME,
    SCHEDULE,
    ROSTER,
    MEDIA,
}
