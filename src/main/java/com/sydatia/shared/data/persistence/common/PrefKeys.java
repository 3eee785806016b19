/*
 * Gathers the key names under which preference values are stored and read, so code that writes a
 * setting and code that reads it can refer to one shared string. The class holds only constants.
 */
package com.sydatia.shared.data.persistence.common;

import org.jetbrains.annotations.NotNull;

public final class PrefKeys {

    /**
     * The constant's name and its stored key text differ. Changing the string would leave values
     * already saved under the old key unread.
     */
    @NotNull
    public static final String ACCESS_TOKEN = "login_token";

    /**
     * Uses a key separate from ACCESS_TOKEN, so both tokens can be stored side by side.
     */
    @NotNull
    public static final String ALL_ACCESS_TOKEN = "all_access_login_token";

    @NotNull
    public static final String ID_TOKEN = "id_token";

    @NotNull
    public static final String REFRESH_TOKEN = "refresh_token";

    @NotNull
    public static final String TOKEN_EXPIRE_TIMESTAMP = "token_expire";

    @NotNull
    public static final String SELSATRO_TOKEN = "selsatro_token";

    @NotNull
    public static final String INTERSTITIAL_AD_TIMESTAMP = "interstitial_ad_timestamp";

    @NotNull
    public static final String FAVORITE_SPORTS = "favorite_sports";

    @NotNull
    public static final String SELECTED_SPORT_ID = "settings_selected_sport_id";

    @NotNull
    public static final String SUBTITLE_ENABLED = "subtitles_enabled";

    @NotNull
    public static final String VIDEO_AUTOPLAY_ENABLED = "video_autoplay_enabled";

    @NotNull
    public static final String FANMAKER_WELCOME_DISMISSED = "fanmaker_welcome_dismissed";

    @NotNull
    public static final String SKIP_SPLASH = "settings_skip_splash";

    @NotNull
    public static final String CONTENT_CLICK_COUNT = "content_click_count";

    @NotNull
    public static final String ONBOARDING_COMPLETED = "onboarding_completed";

    @NotNull
    public static final String KEYCHAIN_CLEARED = "keychain_cleared";

    @NotNull
    public static final String TICKET_MASTER_USER_DATA = "ticket_master_user_data";

    @NotNull
    public static final String TICKET_MASTER_STUDENT_USER_DATA = "ticket_master_student_user_data";

    /**
     * Shared instance that exposes no state of its own.
     */
    @NotNull
    public static final PrefKeys INSTANCE = new PrefKeys();
}
