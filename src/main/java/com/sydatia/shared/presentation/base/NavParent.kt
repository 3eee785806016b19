/*
 * Enumerates navigation parents; @Keep stops shrinkers from removing or renaming these constants.
 */
package com.sydatia.shared.presentation.base

import androidx.annotation.Keep

@Keep
enum class NavParent {
    HOME,

    ACCOUNT_SETTINGS,

    CREATE_ACCOUNT,

    DEEP_LINK,

    MEDIA_PLAYER,

    MORE_SCREEN,

    SEGMENTS,

    SIGN_IN,

    SIGN_UP,

    SPLASH,

    SPORT_SELECTION,

    MEDIA_SCREEN
}
