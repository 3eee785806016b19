/*
 * Icons that a navigation item can name, such as HOME or MORE.
 */
package com.sydatia.shared.domain.config.model

enum class AppIcon {
    HOME,
    SPORTS,
    SCHEDULE,
    SEARCH,
    CALENDAR,
    LOCATION,
    SCHOOL,
    TV,
    RADIO,
    SETTINGS,
    LIGHTNINGBOLT,
    SPLITBOX,
    MORE,
}
