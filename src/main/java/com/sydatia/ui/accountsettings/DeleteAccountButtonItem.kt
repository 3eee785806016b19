/*
 * Draws the delete-account row of a lazy list: a spacer, then a danger button whose click goes to
 * DeleteAccountDispatch, built from the injected dispatch.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.ui.components.core.DangerButton

class DeleteAccountButtonItem(
    private val dispatch: (AccountSettingsContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The spacer comes first, so the space_large gap sits above the button.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))
        DangerButton(
            text = stringResource(R.string.account_settings_delete_account),
            onClick = remember(dispatch) { DeleteAccountDispatch(dispatch) },
        )
    }
}
