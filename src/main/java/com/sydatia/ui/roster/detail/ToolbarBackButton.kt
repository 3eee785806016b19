/*
 * Renders a small themed icon button inside a box scope; a click dispatches the same back-press
 * action that BackPressAction sends.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.ui.components.core.SydatiaIconButton
import com.sydatia.ui.theme.ThemeColor

class ToolbarBackButton(
    private val dispatch: (PersonnelDetailContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The box scope is entered, but none of its modifiers such as align are used, so the
        // parent box decides where the button goes.
        with(boxScope) {
            // The size comes from the icon_small dimension resource, so it follows resource
            // qualifiers rather than a fixed value in code.
            SydatiaIconButton(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_small)),
                tintColor = ThemeColor.onPrimaryAlt,
                onClick = {
                    dispatch(
                        PersonnelDetailContract.Action.OnBackPress,
                    )
                },
            )
        }
    }
}
