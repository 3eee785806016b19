/*
 * Shows a dialog with two ticket options and a cancel button. The screen keeps no state and is
 * driven only by its two callbacks. Each ticket button turns a tap into a contract Action passed
 * to dispatch. Cancel and the dialog's own dismiss requests go to onDismiss instead.
 */
package com.sydatia.ui.selsatro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.sydatia.R
import com.sydatia.shared.presentation.selsatro.SelsatroOptionsContract
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

/**
 * The caller's modifier is applied only to the outer Column, so it shapes the whole card but not
 * the padded inner content.
 */
@Composable
fun SelsatroScreen(
    dispatch: (SelsatroOptionsContract.Action) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Back presses and taps outside the card reach the same onDismiss callback as the Cancel
    // button.
    Dialog(onDismissRequest = onDismiss) {

        // wrapContentSize keeps the card only as large as its content.
        Column(
            modifier = modifier
                .wrapContentSize()
                .background(
                    colorResource(id = R.color.colorBackground),
                    RoundedCornerShape(dimensionResource(R.dimen.space))
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after background in the chain, so the background also fills the
            // space_large inset around the content.
            Column(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.colorBackground),
                        RoundedCornerShape(dimensionResource(R.dimen.space))
                    )
                    .padding(dimensionResource(R.dimen.space_large)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SydatiaText.HeadingH1(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_large)),
                    text = stringResource(R.string.general_title_tickets)
                )
                // The tap only dispatches an action: this lambda never calls onDismiss itself.
                SydatiaButton.Primary(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_medium)),
                    text = stringResource(R.string.general_option_manage_tickets),
                    onClick = {
                        dispatch(SelsatroOptionsContract.Action.OnManageTicketsClicked)
                    }
                )
                SydatiaButton.Primary(
                    text = stringResource(R.string.general_option_purchase_tickets),
                    onClick = {
                        dispatch(SelsatroOptionsContract.Action.OnPurchaseTicketsClicked)
                    }
                )
                // Cancel calls onDismiss directly and skips dispatch, so no contract Action is
                // sent for it.
                SydatiaButton.Alt(
                    text = stringResource(R.string.action_cancel),
                    color = ThemeColor.primaryOnShade,
                    onClick = onDismiss
                )
            }
        }
    }

}

/**
 * Passes no-op callbacks, so taps in the preview do nothing.
 */
@Preview
@Composable
fun SelsatroScreenPreview() {
    SelsatroScreen(
        dispatch = {},
        onDismiss = {}
    )
}
