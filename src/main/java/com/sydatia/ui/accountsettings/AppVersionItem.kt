/*
 * Wraps an account settings state so a lazy list can draw the app version row by invoking the
 * object.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract

class AppVersionItem(
    private val state: AccountSettingsContract.State,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Shows the state captured at construction, so a changed version needs a new instance.
        AppVersion(appVersion = state.appVersion)
    }
}
