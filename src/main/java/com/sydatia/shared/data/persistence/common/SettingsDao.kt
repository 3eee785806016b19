package com.sydatia.shared.data.persistence.common

import com.sydatia.shared.data.persistence.auth.AuthListener

/**
 * Settings store that also receives auth events. Favorite sports are held as one nullable String,
 * not a list. Disable-auth can be read but has no setter here.
 */
interface SettingsDao : AuthListener {

    /** Onboarding completed flag */
    var onboardingCompleted: Boolean

    /** Splash skip toggle */
    var skipSplash: Boolean

    /** FanMaker welcome modal dismissed */
    var fanMakerWelcomeModalDismissed: Boolean

    /** Auth disabled flag */
    val disableAuth: Boolean

    /** Favorite sport IDs */
    var favoriteSports: String?

    /** Content click impression counter */
    var contentClickCount: Int

    /** Interstitial ad timestamp */
    var interstitialAdTimestamp: Long

    /** Subtitles enabled */
    var subtitlesEnabled: Boolean

    /** Video autoplay enabled */
    var videoAutoplayEnabled: Boolean
}
