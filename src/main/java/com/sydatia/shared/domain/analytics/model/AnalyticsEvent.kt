/*
 * Defines the closed set of analytics events the app can report, each carrying a string map in
 * params. Page views also implement AppAnalyticsTrigger and expose a page path built from their
 * constructor values, usually after an optional root segment; every page view declared here passes
 * no properties, so its params is empty. Click events carry only a contentId and implement
 * AdvertisementTrigger.
 */
package com.sydatia.shared.domain.analytics.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.team.model.TeamTabType

/**
 * Being sealed, a when over these subtypes can cover every case without an else branch, and adding
 * a subtype makes such a when incomplete.
 */
sealed class AnalyticsEvent(val params: Map<String, String>) {

    // ── Page views ────────────────────────────────────────────────────────────

    sealed class PageView(
        /** Extra params, also used as the event's [params]. */
        val properties: Map<String, String> = emptyMap()
    ) : AnalyticsEvent(properties), AppAnalyticsTrigger {
        abstract val page: String

        object HomeViewed : PageView() {
            override val page = "/home"
        }

        object MediaViewed : PageView() {
            override val page = "/media"
        }

        object ScheduleViewed : PageView() {
            override val page = "/schedule"
        }

        object MoreViewed : PageView() {
            override val page = "/more"
        }

        object SplashViewed : PageView() {
            override val page = "/splash"
        }

        /**
         * With root "team" and id "42", page is "/team/game/42".
         */
        data class GameViewed(val id: String, val root: String = "") : PageView() {
            override val page = "/$root/game/$id"
        }

        data class GalleryViewed(val id: String, val root: String = "") : PageView() {
            override val page = "/$root/gallery/$id"
        }

        /** A null [category] appears in [page] as "uncategorized". */
        data class MediaDetailViewed(
            val type: MediaType,
            val category: String?,
            val mediaId: String,
            val root: String = ""
        ) : PageView() {
            /**
             * With a null category and mediaId "7", the path ends in "/uncategorized/7" after the
             * type label.
             */
            override val page: String =
                "/$root/media/${type.label}/${category ?: "uncategorized"}/$mediaId"
        }

        /**
         * Unlike its siblings, this path takes no root and always starts with "/media".
         */
        data class MediaTypeViewed(val type: MediaType) : PageView() {
            override val page = "/media/${type.label}"
        }

        data class MediaCategoryViewed(
            val type: MediaType,
            val category: String?,
            val root: String = ""
        ) : PageView() {
            override val page = "/$root/${type.label}/$category"
        }

        /**
         * PlayerViewed("soccer", "9", "team") gives "/team/soccer/roster/9".
         */
        data class PlayerViewed(val sport: String, val id: String, val root: String = "") :
            PageView() {
            override val page = "/$root/$sport/roster/$id"
        }

        data class StoryViewed(val id: String, val root: String = "") : PageView() {
            override val page = "/$root/story/$id"
        }

        data class AccountViewed(val root: String = "") : PageView() {
            override val page = "/$root/account"
        }

        /** Team overview tabs. */
        data class TeamTabViewed(
            val type: TeamTabType,
            val sport: String,
            val root: String = ""
        ) : PageView() {
            /**
             * The path ends with the tab type's label, after root and sport.
             */
            override val page = "/$root/$sport/${type.label}"
        }

        /** Custom tabs identified by [key]. */
        data class CustomTabViewed(val key: String) : PageView() {
            /**
             * The key alone forms the path, with no root; key "news" gives "/news".
             */
            override val page = "/$key"
        }
    }

    // ── Clicks ────────────────────────────────────────────────────────────────

    class GalleryClicked(override val contentId: String) :
        AnalyticsEvent(emptyMap()), AdvertisementTrigger

    /**
     * Each click event passes an empty map as params. As a plain class it compares by identity, so
     * two clicks with the same contentId are not equal.
     */
    class GameClicked(override val contentId: String) :
        AnalyticsEvent(emptyMap()), AdvertisementTrigger

    class MediaClicked(override val contentId: String) :
        AnalyticsEvent(emptyMap()), AdvertisementTrigger

    class PersonnelClicked(override val contentId: String) :
        AnalyticsEvent(emptyMap()), AdvertisementTrigger

    class StoryClicked(override val contentId: String) :
        AnalyticsEvent(emptyMap()), AdvertisementTrigger

    // ── User details ──────────────────────────────────────────────────────────

    data class UserDetailsUpdated(val userId: String?) : AnalyticsEvent(emptyMap()), AppAnalyticsTrigger
}
