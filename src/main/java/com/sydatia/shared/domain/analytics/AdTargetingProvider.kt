/*
 * Builds the key-value targeting maps that go with each ad slot or screen. The companion object
 * holds the query keys and the position, page-template and video values they take. Each getter
 * fills a fresh map from these constants and the caller's sport name or counters, and returns it
 * as a read-only Map, so calls share no state and can run in any order.
 */
package com.sydatia.shared.domain.analytics

/** Key value pair args for configuring ad targeting. */
class AdTargetingProvider {

    companion object AdTargeting {
        // ads query param keys
        const val KEY_URL = "url"
        const val KEY_PAGE_TEMPLATE = "page_template"
        const val KEY_POSITION = "pos"
        const val KEY_CORRELATOR = "correlator"
        const val KEY_CUST_PARAMS = "cust_params"
        const val KEY_CONTENT_TITLE = "content_title"
        const val KEY_IU = "iu"
        const val KEY_CATEGORY = "category"
        const val KEY_VIDEO_TYPE = "video_type"
        const val KEY_SITE = "site"
        const val KEY_SPORT_NAME = "sport_name"
        const val KEY_SPORT_NAME_CUSTOM = "sport_name_custom" // Custom sport name variable for custom sports teams
        const val KEY_DESCRIPTION_URL = "description_url"

        // ads page template + position values
        const val VALUE_ANCHOR = "anchor"
        const val VALUE_MIDDLE = "middle"
        const val VALUE_PRESENTED_BY = "presentedBy"
        const val VALUE_STORIES = "stories"
        const val VALUE_INTERSTITIAL = "interstitial"
        const val VALUE_MORE_MENU = "menu"
        const val VALUE_HOME = "home"
        const val VALUE_TEAMS = "sport-list"
        const val VALUE_SCHEDULE = "schedule-list"
        const val VALUE_GAME_DETAILS = "schedule-game"
        const val VALUE_ROSTER = "roster-list"
        const val VALUE_ROSTER_PLAYER = "roster-player"
        const val VALUE_TEAM_BIO = "sport-home"
        /**
         * Holds the same string as VALUE_SCHEDULE, so maps built from either carry an identical
         * page template.
         */
        const val VALUE_ALL_SPORTS = "schedule-list"

        // video playback
        const val VIDEO_ON_DEMAND = "showcase"
        /**
         * VIDEO_ON_DEMAND, VIDEO_LIVE and VALUE_MEDIA all hold the same string, so targeting can't
         * tell these cases apart by value.
         */
        const val VIDEO_LIVE = "showcase"
        const val VALUE_PRE_ROLL = "mediaplayer"
        const val VALUE_MEDIA = "showcase"
        const val VALUE_MENU = "menu"
        const val VALUE_VIDEO_PREFIX = "video_"
    }

    fun getGameDetailAdParams(sport: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_ANCHOR)
        put(KEY_PAGE_TEMPLATE, VALUE_GAME_DETAILS)
        put(KEY_SPORT_NAME, sport)
    }

    /**
     * With the default argument, the sport-name key is still present, holding an empty value
     * rather than being left out.
     */
    fun getScheduleAdParams(value: String = ""): Map<String, String> = mapOf(
        KEY_POSITION to VALUE_ANCHOR,
        KEY_PAGE_TEMPLATE to VALUE_SCHEDULE,
        KEY_SPORT_NAME to value
    )

    fun getContentStreamAdParams(uniqueCount: Int, isHome: Boolean): Map<String, String> = mutableMapOf<String, String>().apply {
        // The first slot drops its number and later slots append it: uniqueCount 1 gives "middle"
        // and 3 gives "middle3".
        put(KEY_POSITION, "$VALUE_MIDDLE${if (uniqueCount == 1) "" else uniqueCount}")
        // Home feed slots get "home", and any other feed gets the team list template "sport-list".
        put(KEY_PAGE_TEMPLATE, if (isHome) VALUE_HOME else VALUE_TEAMS)
    }

    /**
     * Only position and sport name are set, so this map carries no page template.
     */
    fun getContentStreamPresentedBy(sportName: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_PRESENTED_BY)
        put(KEY_SPORT_NAME, sportName)
    }

    fun getPreRollAdParams(videoId: String, sportName: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_PRE_ROLL)
        put(KEY_SPORT_NAME, sportName)
        // The video id becomes part of the template: id "42" gives "video_42".
        put(KEY_PAGE_TEMPLATE, VALUE_VIDEO_PREFIX + videoId)
    }

    fun getRosterFooterAdParams(sportShortName: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_ANCHOR)
        put(KEY_PAGE_TEMPLATE, VALUE_ROSTER)
        put(KEY_SPORT_NAME, sportShortName)
    }

    fun getPersonnelBioAdParams(position: Int, sportShortName: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_ANCHOR)
        put(KEY_SPORT_NAME, sportShortName)
        put(KEY_PAGE_TEMPLATE, VALUE_ROSTER_PLAYER)
    }

    fun getStoryAdParams(sportShortName: String): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_ANCHOR)
        put(KEY_SPORT_NAME, sportShortName)
        put(KEY_PAGE_TEMPLATE, VALUE_STORIES)
    }

    /**
     * The same menu value fills both the position and the page template.
     */
    fun getMoreFooterAdParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_MORE_MENU)
        put(KEY_PAGE_TEMPLATE, VALUE_MORE_MENU)
    }

    /**
     * Sets only the position key, with no sport or page template.
     */
    fun getInterstitialAdParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put(KEY_POSITION, VALUE_INTERSTITIAL)
    }

    fun getCategorizedMediaAdParams(count: Int): Map<String, String> = mutableMapOf<String, String>().apply {
        // Unlike the content stream slots, the count is always appended: count 1 gives "middle1".
        put(KEY_POSITION, "${VALUE_MIDDLE}${count}")
        put(KEY_PAGE_TEMPLATE, VALUE_MEDIA)
    }
}
