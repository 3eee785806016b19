/*
 * Keeps one header lambda in a singleton, so every use shares that single instance instead of
 * building a new one.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAccountSettingsScreen {
    internal val teamNotificationsHeaderItem: @Composable LazyItemScope.() -> Unit = @Composable {
        AccountSettingsTeamNotificationsHeader()
    }
}
