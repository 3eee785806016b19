/*
 * Builds a lazy-list item with a spacer sized by account_settings_spacer_height above a
 * danger-styled sign-out button. Clicking the button sends SignOutClicked through dispatch.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action
import com.sydatia.ui.components.core.DangerButton

internal class SignOutItem(private val dispatch: (Action) -> Unit) {
    /**
     * The spacer and the button sit in the same item, so the gap moves with the button wherever
     * the item is placed in the list.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(id = R.dimen.account_settings_spacer_height)))

        DangerButton(stringResource(id = R.string.account_settings_sign_out), { dispatch(Action.SignOutClicked) })
    }
}
