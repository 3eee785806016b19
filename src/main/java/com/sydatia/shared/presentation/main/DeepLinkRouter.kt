/*
 * Turns an incoming link URL into an ordered list of AppScreen values, usually a root screen such
 * as Home or More followed by the screen the link names. parseDeepLink first sorts the URL by
 * scheme and by whether isUniversalLink accepts its host, then picks one private handler per host.
 * Each handler reads only the non-blank path segments. Some handlers ask ConfigRepository for
 * sport file links, stored tokens or ticketing config ids. The mutable navParent is shared state
 * that the caller sets before parsing, because the sign-in and sign-up screens are built with it.
 */
package com.sydatia.shared.presentation.main

import co.touchlab.kermit.Logger
import com.sydatia.shared.core.deepLinkBuilder
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.auth.model.SelsatroSdkDataModel
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams
import com.sydatia.shared.domain.config.model.venuenext.VenueNextTicketMasterInstance
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.utils.isUniversalLink
import io.ktor.http.URLProtocol
import io.ktor.http.Url

class DeepLinkRouter(private val configRepository: ConfigRepository) {

    /**
     * Read only by handleAuth and handleSignup, which copy it into SignIn and SignUp, so it must
     * hold the right parent before parseDeepLink runs for those hosts.
     */
    var navParent: NavParent = NavParent.SPLASH
    /**
     * Turns a path segment such as the first entry of a media route into the media type the Media,
     * MediaCategory and MediaPlayer screens take.
     */
    private val mapper = DeepLinkMapper()

    companion object {
        // Host "selsatro" routes back into handleSelsatro, which reads type as the config key.
        fun selsatroDeepLink(type: String) = deepLinkBuilder {
            host = "selsatro"
            addPathParameter(type)
        }.generate()

        // With no path segments this link reaches handleTicketMaster's empty branch: the first
        // account's consumer key and an empty second value.
        fun ticketMasterDeepLink() = deepLinkBuilder {
            host = "tmpsdk"
        }.generate()
    }

    /**
     * Returns an empty list when nothing matches, so callers can treat an empty result as a link
     * that is not routed.
     */
    suspend fun parseDeepLink(url: Url, isFromMoreNav: Boolean = false): List<AppScreen> {
        val isMainDomain = isUniversalLink(url.host)

        // Plain HTTP, or HTTPS to a host isUniversalLink rejects, is shown in a web view over Home
        // with the full URL string, path and query included.
        return if (url.protocol == URLProtocol.HTTP || (url.protocol == URLProtocol.HTTPS && !isMainDomain)) {
            listOf(
                AppScreen.Home,
                AppScreen.WebView(url.toString())
            )
        } else if (url.protocol.name == "sidearmapp-umichigan"
            || "sidearmapp-umichigan".startsWith(url.protocol.name)
            || isMainDomain
        ) {
            // From the More tab the shorter More-rooted table is used instead of the host table
            // below, even for main-domain links.
            if (isFromMoreNav) {
                return handleMoreNav(url)
            }
            // The host names the feature; for example "game" with path /123 gives [Home,
            // Game("123")]. A host not listed gives an empty list.
            when (url.host) {
                "home" -> handleHome()
                "schedule" -> handleSchedule()
                "media" -> handleMedia(url)
                "game" -> handleGame(url)
                "news", "story" -> handleNews(url)
                "sport" -> handleSport(url)
                "gallery" -> handleGallery(url)
                "more" -> handleMore()
                "account" -> handleAccountSettings()
                "fav-teams" -> handleFavTeams()
                "venuenext" -> handleVenueNext(url)
                "selsatro", AppConstants.selsatroDomain -> handleSelsatro(url)
                "tmpsdk" -> handleTicketMaster(url)
                "tmpurchasesdk" -> handleTicketMasterPurchase(url)
                "tmevents" -> handleTicketMasterEvents(url)
                "tmattractions" -> handleTicketMasterAttractions()
                "cue-audio" -> handleCueAudio()
                "fanmaker" -> handleFanMaker()
                "oauth-callback" -> handleAuth(url)
                "signup" -> handleSignup(url)
                "sportfile" -> handleSportFile(url)
                "15sof" -> handleFSecsOFame()
                else -> listOf()
            }
        } else {
            // Any other scheme, such as ftp, is not routed.
            listOf()
        }
    }

    private suspend fun handleSportFile(url: Url): List<AppScreen> {
        if (url.pathSegments.filterNotEmpty().isEmpty()) return listOf()
        val game = url.pathSegments.filterNotEmpty().first()
        // The first segment is the key for the lookup; a null link from the repository means no
        // screen is opened.
        val fileUrl = configRepository.getSportFileLink(game)
        return if (fileUrl != null) {
            listOf(AppScreen.Home, AppScreen.SportFile(game, fileUrl))
        } else {
            listOf()
        }
    }

    private fun handleGame(url: Url): List<AppScreen> {
        // Only the first segment is used as the game id, so game/123/extra still opens
        // Game("123").
        val itemId = url.pathSegments.filterNotEmpty()
        return if (itemId.isNotEmpty()) {
            listOf(
                AppScreen.Home,
                AppScreen.Game(itemId.first())
            )
        } else {
            listOf()
        }
    }

    /**
     * The list starts with More, so a host not handled below still returns [More] rather than an
     * empty list. Only the plain "selsatro" host is matched here, not AppConstants.selsatroDomain.
     */
    private suspend fun handleMoreNav(url: Url): MutableList<AppScreen> {
        val mutableList = mutableListOf<AppScreen>(AppScreen.More)

        when (url.host) {
            // The sport file screen is added without the Home entry its handler puts first
            "sportfile" -> mutableList.addAll(handleSportFile(url).drop(1))
            "schedule" -> mutableList.add(AppScreen.Schedule)
            "media" -> mutableList.addAll(handleMoreNavMedia(url))
            "account" -> mutableList.add(AppScreen.AccountSettings)
            "fav-teams" -> mutableList.add(AppScreen.FavouriteSports)
            "cue-audio" -> mutableList.add(AppScreen.CueAudio)
            "selsatro" -> mutableList.addAll(handleSelsatro(url))
            "tmpurchasesdk" -> mutableList.addAll(handleTicketMasterPurchase(url))
            "tmattractions" -> mutableList.addAll(handleTicketMasterAttractions())
            "tmevents" -> mutableList.addAll(handleTicketMasterEvents(url))
            "15sof" -> mutableList.add(AppScreen.FSecsOfFame)
        }

        return mutableList
    }

    /**
     * Unlike handleMedia, no Home entry is added, and a single numeric segment opens the audio
     * player. For example media/42 gives MediaPlayer(audio, "42"), while media/video gives
     * Media(video).
     */
    private fun handleMoreNavMedia(url: Url): List<AppScreen> {
        val route = url.pathSegments.filterNotEmpty()
        val result =
            mutableListOf<AppScreen>() // Default behaviour for invalid deep link URL

        when (route.size) {
            0 -> result.add(AppScreen.Media(mapper.mapMediaType("media")))
            1 -> {
                val firstEntry = route.first()
                val isAudioPlayer = firstEntry.toIntOrNull() != null

                if (isAudioPlayer) {
                    result.add(
                        AppScreen.MediaPlayer(
                            mapper.mapMediaType("audio"),
                            firstEntry
                        )
                    )
                } else {
                    result.add(AppScreen.Media(mapper.mapMediaType(firstEntry)))
                }
            }
            // The first segment is ignored and the category is always audio here. The last segment
            // must parse as Int, otherwise nothing is added.
            2 -> route.last().toIntOrNull()?.let { categoryId ->
                result.add(AppScreen.MediaCategory(mapper.mapMediaType("audio"), categoryId))
            }
            // With three segments the type comes from the first and the item from the last; the
            // middle one is ignored. Four or more segments add nothing, leaving only More.
            3 -> result.add(
                AppScreen.MediaPlayer(
                    mapper.mapMediaType(route.first()),
                    route.last()
                )
            )
        }
        return result
    }

    private fun handleAuth(url: Url): List<AppScreen> {
        // The code query parameter may be missing; the SignIn screen is still returned, with a
        // null auth code.
        val code = url.parameters["code"]
        return listOf(AppScreen.SignIn(navParent = navParent, authCode = code))
    }

    private fun handleSignup(url: Url): List<AppScreen> {
        // The last non-blank segment is the email to prefill; without one sign-up opens empty.
        val email = url.pathSegments.filterNotEmpty().lastOrNull()
        // Sign-up is stacked on Splash rather than Home, and the second SignUp argument is always
        // null here.
        return listOf(
            AppScreen.Splash,
            AppScreen.SignUp(navParent, null, email)
        )
    }

    private fun handleHome(): List<AppScreen> {
        return listOf(AppScreen.Home)
    }

    private fun handleSchedule(): List<AppScreen> {
        return listOf(AppScreen.Home, AppScreen.Schedule)
    }

    /**
     * The segment count picks the screen: media or media/video lists, video/12 opens a category,
     * video/x/77 opens a player. Four or more segments are logged and routed nowhere.
     */
    private fun handleMedia(url: Url): List<AppScreen> {
        val route = url.pathSegments.filterNotEmpty()
        return when (route.size) {
            0, 1 -> handleMediaListDeepLink(route)
            2 -> handleMediaCategoryDeepLink(route)
            3 -> handleMediaPlayerDeepLink(route)
            else -> {
                Logger.e("Invalid Deep Link URL ($url)")
                listOf<AppScreen>() // Default behaviour for invalid deep link URL
            }
        }
    }

    private fun handleMediaListDeepLink(route: List<String>): List<AppScreen> {
        // With no segments the "media" type is used; with one segment that segment is the type.
        var mediaPages = "media"
        val routeValue = route.lastOrNull()

        routeValue?.let {
            mediaPages = routeValue
        }

        return listOf(
            AppScreen.Home,
            AppScreen.Media(mapper.mapMediaType(mediaPages))
        )
    }

    /**
     * e.g. [video, 12] opens category 12 of the video type. A non-integer last segment gives an
     * empty list.
     */
    private fun handleMediaCategoryDeepLink(route: List<String>): List<AppScreen> {
        return listOf(
            AppScreen.Home,
            AppScreen.MediaCategory(
                mapper.mapMediaType(route.first()),
                route.last().toIntOrNull() ?: return listOf()
            )
        )
    }

    /**
     * Only the first and last segments are read, and the last is passed as text without an integer
     * check, e.g. [video, x, 77] gives MediaPlayer(video, "77").
     */
    private fun handleMediaPlayerDeepLink(route: List<String>): List<AppScreen> {
        return listOf(
            AppScreen.Home,
            AppScreen.MediaPlayer(
                mapper.mapMediaType(route.first()),
                route.last()
            )
        )
    }

    private fun handleMore(): List<AppScreen> {
        return listOf(
            AppScreen.Home,
            AppScreen.More
        )
    }

    private fun handleNews(url: Url): List<AppScreen> {
        // "news" and "story" both land here, and the last non-blank segment is the story id.
        val itemId = url.pathSegments.filterNotEmpty().lastOrNull() ?: return listOf()
        return listOf(
            AppScreen.Home,
            AppScreen.NewsStory(
                storyId = itemId
            )
        )
    }

    private fun handleGallery(url: Url): List<AppScreen> {
        // The last segment is the gallery id; 99 is passed as the second argument for every
        // gallery link.
        val itemId = url.pathSegments.filterNotEmpty().lastOrNull() ?: return listOf()
        return listOf(
            AppScreen.Home,
            AppScreen.Gallery(itemId, 99)
        )
    }

    /**
     * Team screens are stacked on More, not Home. The first segment must parse as an Int sport id,
     * otherwise the link is not routed.
     */
    private fun handleSport(url: Url): List<AppScreen> {
        val route = mutableListOf<String>().apply {
            addAll(url.pathSegments.filterNotEmpty())
        }
        if (route.firstOrNull()?.toIntOrNull() == null) return listOf()
        return when (route.size) {
            1 -> {
                listOf(
                    AppScreen.More,
                    AppScreen.Team(
                        sportId = route.first().toInt()
                    )
                )
            }
            2 -> {
                // The second segment is lowercased before the test, so sport/5/Roster gives
                // Team(5, roster = true); any other word sets neither flag and still opens the
                // team.
                listOf(
                    AppScreen.More,
                    AppScreen.Team(
                        sportId = route.first().toInt(),
                        schedule = route.last().lowercase() == "schedule",
                        roster = route.last().lowercase() == "roster"
                    )
                )
            }
            3 -> {
                // "roster" is tested before "schedule" and must match exactly, with no
                // lowercasing, e.g. sport/5/roster/abc gives rosterId "abc" while
                // sport/5/Roster/abc gives an empty list.
                when {
                    route.contains("roster") -> {
                        listOf(
                            AppScreen.More,
                            AppScreen.Team(
                                sportId = route.first().toInt(),
                                rosterId = route.last()
                            )
                        )
                    }
                    route.contains("schedule") -> {
                        listOf(
                            AppScreen.More,
                            AppScreen.Team(
                                sportId = route.first().toInt(),
                                scheduleId = route.last()
                            )
                        )
                    }
                    else -> listOf()
                }
            }
            else -> listOf()
        }
    }

    private fun handleAccountSettings(): List<AppScreen> {
        return listOf(
            AppScreen.More,
            AppScreen.AccountSettings
        )
    }

    private fun handleFavTeams(): List<AppScreen> {
        return listOf(
            AppScreen.More,
            AppScreen.FavouriteSports
        )
    }

    private fun handleFanMaker(): List<AppScreen> {
        return listOf(
            AppScreen.Home,
            AppScreen.FanMaker
        )
    }

    private fun handleCueAudio(): List<AppScreen> {
        return listOf(
            AppScreen.Home,
            AppScreen.CueAudio
        )
    }

    private fun handleVenueNext(url: Url): List<AppScreen> {
        // Venue links use the Selsatro identity path.
        return handleVenueSelsatroIntegration(url)
    }

    private fun handleVenueSelsatroIntegration(url: Url): List<AppScreen> {
        // With no stored token data a default model is used, so the params carry that model's
        // default id and email.
        val selsatroUser = configRepository.getSelsatroTokenData() ?: SelsatroSdkDataModel()
        return buildVenueNextScreen(
            url,
            VenueNextParams(
                externalId = selsatroUser.id,
                externalEmail = selsatroUser.email
            )
        )
    }

    /**
     * The regular user is preferred over the student user. When both accounts are handled, a
     * trailing instance segment picks the account and is cut from the URL before the screen is
     * built; any other last segment asks the user to choose between the two first names.
     */
    private fun handleVenueTicketMasterIntegration(url: Url): List<AppScreen> {
        var updatedUrl = url
        val tmUser = configRepository.getTicketMasterUser()
        val tmStudentUser = configRepository.getTicketMasterStudentUser()
        var user: TicketMasterUserData? = tmUser ?: tmStudentUser

        if (shouldShowVenueTicketingAlert(tmUser, tmStudentUser)) {
            return listOf(AppScreen.VenueTicketingAlert)
        } else if (shouldHandleMultipleAccounts(tmUser, tmStudentUser)) {
            when (url.pathSegments.last()) {
                VenueNextTicketMasterInstance.STUDENT.instance -> {
                    updatedUrl = Url("$updatedUrl".replace("/${VenueNextTicketMasterInstance.STUDENT.instance}", ""))
                    user = tmStudentUser
                }
                VenueNextTicketMasterInstance.NON_STUDENT.instance -> {
                    updatedUrl = Url("$updatedUrl".replace("/${VenueNextTicketMasterInstance.NON_STUDENT.instance}", ""))
                    user = tmUser
                }
                else -> {
                    return listOf(
                        AppScreen.TicketMasterAccountSelectionAlert(
                            "$updatedUrl",
                            tmStudentUser!!.firstName,
                            tmUser!!.firstName
                        )
                    )
                }
            }
        }

        return buildVenueNextScreen(
            updatedUrl,
            VenueNextParams(
                externalId = user?.globalId,
                externalEmail = user?.email,
                lastName = user?.lastName,
                firstName = user?.firstName,
                provider = "ticketmaster"
            )
        )
    }

    private fun buildVenueNextScreen(
        url: Url,
        venueNextParams: VenueNextParams = VenueNextParams()
    ): List<AppScreen> {
        // One segment is the feature on the first configured instance; with two or more the first
        // is the instance and the last the feature, e.g. [a, b] gives instance a and feature flag
        // b.
        val parameters = url.pathSegments.filterNotEmpty()
        if (parameters.isEmpty()) return listOf()
        val instance =
            if (parameters.size > 1) parameters.first() else AppConstants.venueNextInstances.keys.first()

        // The private key comes from the instance map and is null when the first segment names no
        // configured instance.
        val params =
            venueNextParams.copy(
                privateKey = AppConstants.venueNextInstances[instance]
            )
        // The last segment must equal some VenueNextFeature flag, otherwise the link is not
        // routed.
        val feature = VenueNextFeature.values().firstOrNull { it.flag == parameters.last() } ?: return listOf()
        return listOf(
            AppScreen.VenueNext(
                instance,
                feature,
                params
            )
        )
    }

    /**
     * App-scheme links use the first segment as the config key. Main-domain links look the config
     * up by the full URL. No result falls back to the ticketing options screen.
     */
    private suspend fun handleSelsatro(url: Url): List<AppScreen> {
        var selsatroConfigId: String? = null
        val parameters = url.pathSegments.filterNotEmpty()

        // Any host isUniversalLink rejects, the "selsatro" scheme host included, takes this
        // key-based branch.
        if (!isUniversalLink(url.host)) {
            if (parameters.isNotEmpty()) {
                // An unknown key makes the lookup throw IllegalArgumentException, not return an
                // error, so it falls back to the ticketing options screen here.
                val selsatroConfigResponse: RepositoryResult<String>? =
                    try {
                        configRepository.getSelsatroConfig(parameters.first())
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                selsatroConfigId = selsatroConfigResponse?.result
            }
        } else {
            // This lookup is not wrapped in a try, so anything it throws passes to the caller of
            // parseDeepLink.
            val selsatroConfigResponse: RepositoryResult<String> =
                configRepository.getSelsatroConfigForUrl(url.toString())
            selsatroConfigId = selsatroConfigResponse.result
        }

        // Reached for an app-scheme link with no path segments, or when the lookup gives no result.
        return if (selsatroConfigId == null) {
            listOf(AppScreen.SelsatroTicketingOptions)
        } else {
            listOf(AppScreen.Selsatro(selsatroConfigId))
        }
    }

    /**
     * The first segment is passed on and the consumer key always comes from the first configured
     * account; with no segment nothing is opened.
     */
    private fun handleTicketMasterPurchase(url: Url): List<AppScreen> {
        val parameters = url.pathSegments.filterNotEmpty()
        return listOf(
            AppScreen.TicketMasterPurchase(
                parameters.firstOrNull() ?: return listOf(),
                AppConstants.ticketMasterAccounts[0].consumerKey
            )
        )
    }

    private fun handleTicketMaster(url: Url): List<AppScreen> {
        val parameters = url.pathSegments.filterNotEmpty()
        // No segments opens the first account's consumer key with an empty second value. Otherwise
        // the first two segments are used, a missing second one giving an empty value.
        return if (parameters.isEmpty()) {
            listOf(AppScreen.TicketMaster(AppConstants.ticketMasterAccounts.first().consumerKey, ""))
        } else {
            listOf(AppScreen.TicketMaster(parameters.first(), parameters.getOrElse(1) { "" }))
        }
    }

    private fun handleTicketMasterEvents(url: Url): List<AppScreen> {
        // The first segment is required; without one the link is not routed.
        val parameters = url.pathSegments.filterNotEmpty()
        return listOf(AppScreen.TicketMasterEvents(parameters.firstOrNull() ?: return listOf()))
    }

    private fun handleTicketMasterAttractions(): List<AppScreen> {
        return listOf(AppScreen.TicketMasterAttractions)
    }

    private fun handleFSecsOFame(): List<AppScreen> {
        return listOf(AppScreen.Home, AppScreen.FSecsOfFame)
    }

    /**
     * Removes empty and blank strings from list and returns only valid ones.
     */
    private fun List<String>.filterNotEmpty(): List<String> {
        return filter { it.isNotEmpty() && it.isNotBlank() }
    }

    private fun shouldHandleMultipleAccounts(
        tmUser: TicketMasterUserData?,
        tmStudentUser: TicketMasterUserData?
    ): Boolean {
        return false
    }

    private fun shouldShowVenueTicketingAlert(
        tmUser: TicketMasterUserData?,
        selsatroTokenData: TicketMasterUserData?,
    ): Boolean {
        return false
    }
}
