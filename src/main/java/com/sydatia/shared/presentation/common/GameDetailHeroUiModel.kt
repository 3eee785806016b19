/*
 * Models the hero section of a game detail screen as one of three game states (upcoming, live,
 * completed) or an empty placeholder. Each state carries the display text, image URLs, links and
 * button flags for that state. Only the upcoming state does any work: it turns a tapped listen or
 * watch URL into a live feed.
 */
package com.sydatia.shared.presentation.common

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.schedule.model.LiveFeed
import com.sydatia.shared.presentation.gamedetail.model.TeamScore
import java.util.Locale

sealed class GameDetailHeroUiModel(open val id: String) {

    data class Upcoming(override val id: String,
                        val previewImageUrl: String?,
                        val displayDateTime: String,
                        val gameTitle: String,
                        val gameCaption: String,
                        val tvImageUrl: String?,
                        val radioStation: String?,
                        val shouldDisplayTicketCta: Boolean,
                        val ticketsLink: String?,
                        val listenLink: String?,
                        val watchLink: String?,
                        val liveStatslink: String?,
                        val isSecondaryActionClickable: Boolean,
                        val secondaryActionText: String?,
                        val additionalInfoText: String?,
                        val liveFeeds: List<LiveFeed>?,
                        val tvNetwork: String?) : GameDetailHeroUiModel(id) {

        /**
         * Picks the media type by exact equality with the listen link (audio) or the watch link
         * (video). If both links are equal, audio wins because it is checked first. Any other URL
         * returns null.
         */
        fun getLiveFeedFromUrl(url: String): LiveFeed? {
            var liveFeed: LiveFeed? = null
            val mediaType = when (url) {
                listenLink -> MediaType.AUDIO
                watchLink -> MediaType.VIDEO
                else -> null
            } ?: return null

            // The URL markers are matched case-insensitively. If the URL holds a marker, the split
            // gives at least two parts, so index 1 exists. Any exception thrown here leaves the
            // result null.
            try {
                if (url.lowercase(Locale.ROOT)
                        .contains("showcase?Live=".lowercase(Locale.ROOT))
                ) {
                    // For example, "x/SHOWCASE?live=abc" splits into "x/" and "abc", giving a feed
                    // id of "abc". If the marker appears twice, only the text between the two
                    // copies is kept.
                    val partId = url.split("showcase?Live=", ignoreCase = true)[1]
                    liveFeed = LiveFeed(partId, mediaType)
                } else if (url.lowercase(Locale.ROOT)
                        .contains("watch?live=".lowercase(Locale.ROOT))
                ) {
                    val partId = url.split("watch?live=", ignoreCase = true)[1]
                    liveFeed = LiveFeed(partId, mediaType)
                } else {
                    // With no marker in the URL, the first listed feed of the same media type is
                    // used. The result is null when the list is null or no feed matches.
                    liveFeed = liveFeeds?.let { liveFeeds ->
                        liveFeeds.firstOrNull { it.mediaType == mediaType }
                    }
                }
            } catch (exception: Exception) {
                // Unparseable URL: no feed is resolved
            }

            return liveFeed
        }
    }

    data class Live(override val id: String,
                    val previewImageUrl: String?,
                    val tvImageUrl: String?,
                    val radioStation: String?,
                    val gameTitle: String,
                    val gameCaption: String,
                    val inProgressText: String?,
                    val teamScores: List<TeamScore>,
                    val showPlayButton: Boolean,
                    val showAudioButton: Boolean,
                    val showVideoButton: Boolean,
                    val tvNetwork: String?) : GameDetailHeroUiModel(id)

    data class Completed(override val id: String,
                         val dateCaption: String,
                         val teamScores: List<TeamScore>,
                         val previewImageUrl: String?,
                         val showRecapButton: Boolean,
                         val boxscoreLink: String?,
                         val showAdditionalFilesButton: Boolean) : GameDetailHeroUiModel(id)

    /**
     * Empty has the fixed id "-1".
     */
    object Empty : GameDetailHeroUiModel("-1")
}
