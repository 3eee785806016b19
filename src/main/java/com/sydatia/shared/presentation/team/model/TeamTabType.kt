package com.sydatia.shared.presentation.team.model

/**
 * [label] names the tab in analytics page paths.
 */
enum class TeamTabType(val label: String) {
    HOME("home"),
    SCHEDULE("schedule"),
    ROSTER("roster"),
    MEDIA("media"),
}
