/*
 * Resolves free-text sport names to a SportIcon. getIcon lowercases each candidate name,
 * repeatedly strips the leading gender, level and team words listed in stripPrefixes, and then
 * looks the result up as an exact key in sportSynonyms, returning the first match. Several
 * spellings map to one icon, and anything unmatched falls back to ALL_SPORTS. Both tables are
 * shared read-only state, exposed as fields to Java callers.
 */
package com.sydatia.shared.domain.sports.util

import com.sydatia.shared.domain.sports.model.SportIcon

object SportIconProvider {

    /**
     * Matched only at the start of the already lowercased name. Each entry except "frosh/soph"
     * carries its trailing space, so "frosh/soph soccer" leaves " soccer", which the later trim
     * fixes.
     */
    @JvmField
    val stripPrefixes = listOf(
        "women's ",
        "men's ",
        "womens ",
        "mens ",
        "boys ",
        "girls ",
        "varsity ",
        "jv ",
        "freshman ",
        "sophomore ",
        "frosh/soph",
    )

    /**
     * Keys must be lowercase and free of prefixes, because lookup is an exact match on the cleaned
     * name; "soccer club" finds nothing here.
     */
    @JvmField
    val sportSynonyms = mapOf(
        "boxing" to SportIcon.BOXING,
        "softball" to SportIcon.SOFTBALL,
        "sailing" to SportIcon.SAILING,
        "nordic" to SportIcon.NORDIC,
        "rugby" to SportIcon.RUGBY,
        "flag football" to SportIcon.FLAG_FOOTBALL,
        "rodeo" to SportIcon.RODEO,
        "cross country" to SportIcon.CROSS_COUNTRY,
        "bowling" to SportIcon.BOWLING,
        "dance" to SportIcon.TUMBLING_ACROBATICS,
        "polo" to SportIcon.POLO,
        "tennis" to SportIcon.TENNIS,
        "figure skate" to SportIcon.FIGURE_SKATE,
        "soccer" to SportIcon.SOCCER,
        "rifle" to SportIcon.RIFLE,
        "wrestling" to SportIcon.WRESTLING,
        "alpine" to SportIcon.ALPINE,
        "skiing" to SportIcon.ALPINE,
        "curling" to SportIcon.CURLING,
        "golf" to SportIcon.GOLF,
        "e sports" to SportIcon.E_SPORTS,
        "e-sports" to SportIcon.E_SPORTS,
        "electronic sports" to SportIcon.E_SPORTS,
        "esports" to SportIcon.E_SPORTS,
        "track" to SportIcon.TRACK,
        "track and field" to SportIcon.TRACK,
        "track & field" to SportIcon.TRACK,
        "indoor track" to SportIcon.TRACK,
        "swimming" to SportIcon.SWIMMING,
        "swimming and diving" to SportIcon.SWIMMING,
        "swim" to SportIcon.SWIMMING,
        "swim & dive" to SportIcon.SWIMMING,
        "dive" to SportIcon.SWIMMING,
        "swimming & diving" to SportIcon.SWIMMING,
        "cricket" to SportIcon.CRICKET,
        "sync swim" to SportIcon.SYNC_SWIM,
        "volleyball" to SportIcon.VOLLEYBALL,
        "beach volleyball" to SportIcon.VOLLEYBALL,
        "quidditch" to SportIcon.QUIDDITCH,
        "football" to SportIcon.FOOTBALL,
        "squash" to SportIcon.SQUASH,
        "baseball" to SportIcon.BASEBALL,
        "all sports" to SportIcon.ALL_SPORTS,
        "sync skate" to SportIcon.SYNC_SKATE,
        "tumbling acrobatics" to SportIcon.TUMBLING_ACROBATICS,
        "triathalon" to SportIcon.TRIATHALON,
        "triathlon" to SportIcon.TRIATHALON,
        "badminton" to SportIcon.BADMINTON,
        "rowing" to SportIcon.ROWING,
        "lightweight rowing" to SportIcon.ROWING,
        "heavyweight rowing" to SportIcon.ROWING,
        "gymnastics" to SportIcon.GYMNASTICS,
        "mens gymnastics" to SportIcon.MENS_GYMNASTICS,
        "lacrosse" to SportIcon.LACROSSE,
        "cheer" to SportIcon.CHEER,
        "crew" to SportIcon.CREW,
        "mountain biking" to SportIcon.MOUNTAIN_BIKING,
        "water polo" to SportIcon.WATER_POLO,
        "equestrian" to SportIcon.EQUESTRIAN,
        "saac" to SportIcon.SAAC,
        "fastpitch" to SportIcon.FASTPITCH,
        "field hockey" to SportIcon.FIELD_HOCKEY,
        "hockey" to SportIcon.HOCKEY,
        "ice hockey" to SportIcon.HOCKEY,
        "basketball" to SportIcon.BASKETBALL,
        "table tennis" to SportIcon.TABLE_TENNIS,
        "fencing" to SportIcon.FENCING,
        "cycling" to SportIcon.CYCLING,
        "wheelchair bball" to SportIcon.WHEELCHAIR_BBALL,
        "wheelchair basketball" to SportIcon.WHEELCHAIR_BBALL,
    )

    /**
     * Candidates are tried in argument order and the first one that resolves wins; with no
     * arguments the fallback is returned.
     */
    fun getIcon(vararg synonyms: String): SportIcon {
        synonyms.forEach { sport ->
            val sportName = if (sport.lowercase() == "men's gymnastics") {
                sport.lowercase().replace("'", "")
            } else {
                var cleanedSport = sport.lowercase()

                // Prefixes are removed in list order, and the pass repeats until nothing more is
                // removed, so both "women's varsity soccer" and "varsity women's soccer" become
                // "soccer".
                do {
                    val before = cleanedSport
                    stripPrefixes.forEach {
                        cleanedSport = cleanedSport.removePrefix(it)
                    }
                } while (cleanedSport != before)

                // Trimmed only after stripping, so a name with leading spaces keeps its prefixes
                // and usually finds no match.
                cleanedSport.trim()
            }
            val icon = sportSynonyms[sportName]

            if (icon != null) {
                return icon
            }
        }

        // Reached when no candidate matched, including unknown names and names that clean down to
        // an empty string.
        return SportIcon.ALL_SPORTS
    }
}
