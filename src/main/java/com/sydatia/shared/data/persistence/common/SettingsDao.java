package com.sydatia.shared.data.persistence.common;

import com.sydatia.shared.data.persistence.auth.AuthListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings store that also receives auth events. Favorite sports are held as one nullable String,
 * not a list. Disable-auth can be read but has no setter here.
 */
public interface SettingsDao extends AuthListener {

    /** Onboarding completed flag */
    boolean getOnboardingCompleted();

    void setOnboardingCompleted(boolean value);

    /** Splash skip toggle */
    boolean getSkipSplash();

    void setSkipSplash(boolean value);

    /** FanMaker welcome modal dismissed */
    boolean getFanMakerWelcomeModalDismissed();

    void setFanMakerWelcomeModalDismissed(boolean value);

    /** Auth disabled flag */
    boolean getDisableAuth();

    /** Favorite sport IDs */
    @Nullable
    String getFavoriteSports();

    /** Content click impression counter */
    int getContentClickCount();

    void setContentClickCount(int value);

    /** Interstitial ad timestamp */
    long getInterstitialAdTimestamp();

    void setInterstitialAdTimestamp(long value);

    /** Favorite sports list */
    void setFavoriteSports(@Nullable String value);

    /** Subtitles enabled */
    boolean getSubtitlesEnabled();

    void setSubtitlesEnabled(boolean value);

    /** Video autoplay enabled */
    boolean getVideoAutoplayEnabled();

    void setVideoAutoplayEnabled(boolean value);

    /**
     * Forwards to AuthListener's defaults, which are empty, so login and logout change nothing
     * unless an implementer overrides them.
     */
    final class DefaultImpls {
        public static void onLogin(@NotNull SettingsDao dao) {
            AuthListener.DefaultImpls.onLogin(dao);
        }

        public static void onLogout(@NotNull SettingsDao dao) {
            AuthListener.DefaultImpls.onLogout(dao);
        }
    }
}
