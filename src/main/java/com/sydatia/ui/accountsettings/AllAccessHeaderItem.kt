/*
 * Renders the all-access section of the account settings list: an uppercased header text, then a
 * danger-styled sign-out button whose click sends AllAccessSignOutClicked to the injected
 * dispatch.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract.Action
import com.sydatia.ui.components.core.DangerButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding

internal class AllAccessHeaderItem(private val dispatch: (Action) -> Unit) {
    /**
     * This runs inside a lazy list item scope, so the owner adds it as one list item. Kotlin's
     * uppercase() ignores the device locale, so the header casing does not follow the user's
     * language.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SydatiaText.SubheadingPrimarySmall(
            Modifier.padding(R.dimen.space_xlarge, R.dimen.space_large),
            stringResource(id = R.string.all_access_header).uppercase())

        DangerButton(stringResource(id = R.string.account_settings_sign_out), { dispatch(Action.AllAccessSignOutClicked) })
    }
}
