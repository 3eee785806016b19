/*
 * Keeps app preferences in a Settings key-value store. Most properties use typed delegates built
 * over the same store, each tied to a fixed key. Every read and write goes straight to the store,
 * and nothing is cached here. Logging out resets only the splash-skip flag.
 */
package com.sydatia.shared.data.persistence.common

import com.russhwolf.settings.Settings
import com.sydatia.shared.data.persistence.delegates.BooleanPrefDelegate
import com.sydatia.shared.data.persistence.delegates.IntPrefDelegate
import com.sydatia.shared.data.persistence.delegates.LongPrefDelegate
import com.sydatia.shared.data.persistence.delegates.StringPrefDelegate

class SettingsDaoImpl(
    private val settings: Settings,
) : SettingsDao {

    /**
     * The key string is what identifies the stored value. Renaming a key leaves earlier saved
     * values unreachable, and the property falls back to its default.
     */
    private val skipSplashDelegate = BooleanPrefDelegate(settings, "settings_skip_splash")
    private val subtitlesEnabledDelegate = BooleanPrefDelegate(settings, "subtitles_enabled")
    private val contentClickCountDelegate = IntPrefDelegate(settings, "content_click_count")
    private val interstitialAdTimestampDelegate = LongPrefDelegate(settings, "interstitial_ad_timestamp")
    private val onboardingCompletedDelegate = BooleanPrefDelegate(settings, "onboarding_completed")
    private val favoriteSportsDelegate = StringPrefDelegate(settings, "favorite_sports")
    private val fanMakerWelcomeModalDismissedDelegate = BooleanPrefDelegate(settings, "fanmaker_welcome_dismissed")
    override val disableAuth: Boolean = false

    override fun onLogin() {
        super.onLogin()
    }

    override var skipSplash by skipSplashDelegate

    override var subtitlesEnabled by subtitlesEnabledDelegate

    /**
     * This property skips the delegates so that an unset key reads as true, whereas the Boolean
     * delegates read an unset key as false.
     */
    override var videoAutoplayEnabled: Boolean
        get() = settings.getBooleanOrNull("video_autoplay_enabled") ?: true
        set(value) = settings.putBoolean("video_autoplay_enabled", value)

    override var contentClickCount by contentClickCountDelegate

    override var interstitialAdTimestamp by interstitialAdTimestampDelegate

    override var onboardingCompleted by onboardingCompletedDelegate

    override var favoriteSports by favoriteSportsDelegate

    override var fanMakerWelcomeModalDismissed by fanMakerWelcomeModalDismissedDelegate

    /**
     * All other preferences, including onboarding state and favorite sports, stay the same across
     * logout.
     */
    override fun onLogout() {
        skipSplash = false
    }
}
