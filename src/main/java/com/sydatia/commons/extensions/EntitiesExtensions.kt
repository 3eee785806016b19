/*
 * Gives each SportIcon a drawable from the shared UI module in two forms: an extension property,
 * and a function that only returns that property, so the two cannot disagree. The function carries
 * a JVM name because both would otherwise compile to a getDrawableRes method taking a SportIcon,
 * which is a signature clash. Java callers therefore call drawableResOf for the function form.
 * Every entry except BOXING follows the pattern ic_sport_ plus the lower-case enum name; for
 * example, FLAG_FOOTBALL gives ic_sport_flag_football.
 */
package com.sydatia.commons.extensions

import androidx.annotation.DrawableRes
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.ui.R

/**
 * This when is exhaustive, so adding a SportIcon value fails to compile until it is mapped here.
 * Almost every entry maps to the drawable with its own name. Check the resource exists in
 * com.sydatia.shared.ui.R before adding one.
 */
@get:DrawableRes
val SportIcon.drawableRes: Int
    get() = when (this) {
        // This drawable is also the one AppIcon.SPORTS uses, so changing it changes both the sport
        // list and the app icon.
        SportIcon.ALL_SPORTS -> R.drawable.ic_sport_all_sports
        // CREW and ROWING keep separate drawables, as do SOFTBALL and FASTPITCH and also
        // MENS_GYMNASTICS and GYMNASTICS. Merging any pair here would change which icon those
        // sports show.
        SportIcon.CREW -> R.drawable.ic_sport_crew
        SportIcon.CROSS_COUNTRY -> R.drawable.ic_sport_cross_country
        SportIcon.CHEER -> R.drawable.ic_sport_cheer
        SportIcon.BADMINTON -> R.drawable.ic_sport_badminton
        SportIcon.ROWING -> R.drawable.ic_sport_rowing
        SportIcon.TABLE_TENNIS -> R.drawable.ic_sport_table_tennis
        SportIcon.TUMBLING_ACROBATICS -> R.drawable.ic_sport_tumbling_acrobatics
        SportIcon.MENS_GYMNASTICS -> R.drawable.ic_sport_mens_gymnastics
        SportIcon.SOFTBALL -> R.drawable.ic_sport_softball
        SportIcon.FLAG_FOOTBALL -> R.drawable.ic_sport_flag_football
        SportIcon.SWIMMING -> R.drawable.ic_sport_swimming
        SportIcon.FIELD_HOCKEY -> R.drawable.ic_sport_field_hockey
        SportIcon.E_SPORTS -> R.drawable.ic_sport_e_sports
        SportIcon.VOLLEYBALL -> R.drawable.ic_sport_volleyball
        SportIcon.GOLF -> R.drawable.ic_sport_golf
        SportIcon.MOUNTAIN_BIKING -> R.drawable.ic_sport_mountain_biking
        SportIcon.HOCKEY -> R.drawable.ic_sport_hockey
        SportIcon.TRACK -> R.drawable.ic_sport_track
        SportIcon.WHEELCHAIR_BBALL -> R.drawable.ic_sport_wheelchair_bball
        SportIcon.FIGURE_SKATE -> R.drawable.ic_sport_figure_skate
        SportIcon.BASKETBALL -> R.drawable.ic_sport_basketball
        SportIcon.CYCLING -> R.drawable.ic_sport_cycling
        SportIcon.FENCING -> R.drawable.ic_sport_fencing
        SportIcon.POLO -> R.drawable.ic_sport_polo
        SportIcon.SQUASH -> R.drawable.ic_sport_squash
        SportIcon.RIFLE -> R.drawable.ic_sport_rifle
        SportIcon.WATER_POLO -> R.drawable.ic_sport_water_polo
        // BOXING is the only entry whose drawable does not carry its own name; it shows
        // ic_sport_mma instead.
        SportIcon.BOXING -> R.drawable.ic_sport_mma
        SportIcon.FASTPITCH -> R.drawable.ic_sport_fastpitch
        SportIcon.BOWLING -> R.drawable.ic_sport_bowling
        SportIcon.TRIATHALON -> R.drawable.ic_sport_triathalon
        SportIcon.GYMNASTICS -> R.drawable.ic_sport_gymnastics
        SportIcon.SYNC_SKATE -> R.drawable.ic_sport_sync_skate
        SportIcon.SAILING -> R.drawable.ic_sport_sailing
        SportIcon.NORDIC -> R.drawable.ic_sport_nordic
        SportIcon.DANCE -> R.drawable.ic_sport_dance
        SportIcon.SYNC_SWIM -> R.drawable.ic_sport_sync_swim
        SportIcon.CURLING -> R.drawable.ic_sport_curling
        SportIcon.ALPINE -> R.drawable.ic_sport_alpine
        SportIcon.EQUESTRIAN -> R.drawable.ic_sport_equestrian
        SportIcon.QUIDDITCH -> R.drawable.ic_sport_quidditch
        SportIcon.BASEBALL -> R.drawable.ic_sport_baseball
        SportIcon.FOOTBALL -> R.drawable.ic_sport_football
        SportIcon.TENNIS -> R.drawable.ic_sport_tennis
        SportIcon.RODEO -> R.drawable.ic_sport_rodeo
        SportIcon.SOCCER -> R.drawable.ic_sport_soccer
        SportIcon.LACROSSE -> R.drawable.ic_sport_lacrosse
        SportIcon.RUGBY -> R.drawable.ic_sport_rugby
        SportIcon.SAAC -> R.drawable.ic_sport_saac
        SportIcon.WRESTLING -> R.drawable.ic_sport_wrestling
        // Order in this list carries no meaning, because when matches by value, so a new entry can
        // go anywhere as long as it is present.
        SportIcon.CRICKET -> R.drawable.ic_sport_cricket
    }

/** The same mapping in call form. */
@DrawableRes
@JvmName("drawableResOf")
fun SportIcon.getDrawableRes(): Int = drawableRes
