/*
 * Builds a lazy-list item that renders AppSettingsBlock from the captured state's app name and
 * video autoplay flag, and passes dispatch through.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

/**
 * The state reference is fixed when the item is created, and content reads its fields each time it
 * composes.
 */
internal class AppSettingsItem(private val state: AccountSettingsContract.State, private val dispatch: (Action) -> Unit) {
    val content: @Composable LazyItemScope.() -> Unit = {
        AppSettingsBlock(state.appName, state.isVideoAutoPlayEnabled, dispatch)
    }
}
