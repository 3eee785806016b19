/*
 * Defines every destination the app can navigate to as one sealed hierarchy, so a `when` over
 * AppScreen can cover all cases without an else branch. Screens that need no input are singleton
 * objects. The rest are classes whose constructor fields carry the arguments that destination
 * needs.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams
import com.sydatia.shared.presentation.base.NavParent

sealed class AppScreen {
    object Splash : AppScreen()

    object Home : AppScreen()

    object Schedule : AppScreen()

    /**
     * The schedule and roster flags are nullable Booleans defaulting to false, so they hold three
     * states: true, false, or an explicitly passed null.
     */
    data class Team(
        val sportId: Int,
        val schedule: Boolean? = false,
        val scheduleId: String? = null,
        val roster: Boolean? = false,
        val rosterId: String? = null,
    ) : AppScreen()

    data class Game(
        val gameId: String,
    ) : AppScreen()

    object More : AppScreen()

    /**
     * Leaving mediaType out selects MediaType.MEDIA.
     */
    data class Media(
        val mediaType: MediaType = MediaType.MEDIA,
    ) : AppScreen()

    data class MediaCategory(
        val mediaType: MediaType,
        val categoryId: Int,
    ) : AppScreen()

    data class Selsatro(
        val config: String,
    ) : AppScreen()

    object SelsatroTicketingOptions : AppScreen()

    object VenueTicketingAlert : AppScreen()

    object Tickets : AppScreen()

    data class VenueNext(
        val instanceId: String,
        val feature: VenueNextFeature,
        val params: VenueNextParams,
    ) : AppScreen()

    data class Gallery(
        val galleryId: String,
        val totalCounts: Int,
    ) : AppScreen()

    data class MediaPlayer(
        val mediaType: MediaType,
        val mediaId: String,
    ) : AppScreen()

    data class NewsStory(
        val storyId: String,
        val redirect_absolute_url: String = "",
    ) : AppScreen()

    /**
     * Unlike the other argument-carrying screens, WebView is a plain class, so two instances with
     * the same url are not equal and it has no copy or destructuring.
     */
    class WebView(
        val url: String,
    ) : AppScreen()

    object AccountSettings : AppScreen()

    /**
     * authCode is nullable, so SignIn can be built with or without a code, and navParent is passed
     * through unchanged.
     */
    data class SignIn(
        val navParent: NavParent,
        val authCode: String?,
    ) : AppScreen()

    data class SignUp(
        val navParent: NavParent,
        val authCode: String?,
        val email: String?,
    ) : AppScreen()

    data class TicketMaster(
        val consumerKey: String,
        val displayName: String,
    ) : AppScreen()

    data class TicketMasterEvents(
        val attractionId: String,
    ) : AppScreen()

    data class TicketMasterAccountSelectionAlert(
        val sourceDeepLink: String,
        val studentFirstName: String,
        val nonStudentFirstName: String,
    ) : AppScreen()

    object TicketMasterAttractions : AppScreen()

    data class TicketMasterPurchase(
        val eventId: String,
        val consumerKey: String,
    ) : AppScreen()

    object FavouriteSports : AppScreen()

    object CueAudio : AppScreen()

    object FSecsOfFame : AppScreen()

    object FanMaker : AppScreen()
    object FanTypeEdit : AppScreen()

    data class SportFile(
        val id: String,
        val link: String,
    ) : AppScreen()
}
