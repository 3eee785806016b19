/*
 * Builds a lazy-list item whose content only renders LegalBlock. It passes dispatch on, so that
 * block's actions reach the same handler.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action

internal class LegalBlockItem(private val dispatch: (Action) -> Unit) {
    val content: @Composable LazyItemScope.() -> Unit = {
        LegalBlock(dispatch)
    }
}
