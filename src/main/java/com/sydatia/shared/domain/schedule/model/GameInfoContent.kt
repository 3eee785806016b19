/*
 * Sealed type whose GameInfo case holds a nullable sponsor plus plain strings for venue, time and
 * broadcast details.
 */
package com.sydatia.shared.domain.schedule.model

sealed class GameInfoContent {

    class GameInfo(
        val sponsor: Sponsor?,
        val location: String,
        val dateTime: String,
        val locationName: String,
        val tvNetwork: String,
        val radioStation: String,
    ) : GameInfoContent()
}
