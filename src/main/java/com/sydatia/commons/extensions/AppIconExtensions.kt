/*
 * Maps each AppIcon value to a drawable from the shared UI module. The when has no else branch, so
 * a new AppIcon value fails to compile until it is mapped here.
 */
package com.sydatia.commons.extensions

import androidx.annotation.DrawableRes
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.ui.R

@DrawableRes
fun AppIcon.getDrawableRes(selected: Boolean = false): Int =
    when (this) {
        AppIcon.HOME -> R.drawable.ic_home
        // SPORTS reuses the all-sports drawable that SportIcon.ALL_SPORTS also maps to.
        AppIcon.SPORTS -> R.drawable.ic_sport_all_sports
        // SCHEDULE and CALENDAR both show ic_calendar2, so the two look the same.
        AppIcon.SCHEDULE -> R.drawable.ic_calendar2
        AppIcon.SEARCH -> R.drawable.ic_search
        AppIcon.MORE -> R.drawable.ic_more
        AppIcon.LOCATION -> R.drawable.ic_location
        AppIcon.CALENDAR -> R.drawable.ic_calendar2
        AppIcon.SCHOOL -> R.drawable.ic_school
        AppIcon.TV -> R.drawable.ic_tv
        AppIcon.SETTINGS -> R.drawable.ic_settings
        AppIcon.LIGHTNINGBOLT -> R.drawable.ic_lightning_bolt
        AppIcon.RADIO -> R.drawable.ic_radio
        AppIcon.SPLITBOX -> R.drawable.ic_splitbox
    }
