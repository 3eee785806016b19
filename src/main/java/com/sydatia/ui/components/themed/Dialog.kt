/*
 * Two composables wrap the Material AlertDialog in the app's theme, each showing an uppercased,
 * centered heading above a centered paragraph. The first offers a single button, and the second
 * stacks a confirm and a dismiss button.
 */
package com.sydatia.ui.components.themed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sydatia.R
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * The default title is resolved from a string resource during composition. onDismiss serves both
 * the dismiss request and the only button, so tapping outside and pressing the button act the
 * same.
 */
@Composable
fun SydatiaAlertDialog(
    title: String = stringResource(id = R.string.err_general),
    message: String,
    onDismiss: () -> Unit,
    dismissLabelText: String = stringResource(id = R.string.action_okay),
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        SydatiaButton.Primary(
            Modifier.padding(bottom = R.dimen.space),
            dismissLabelText,
            onClick = onDismiss
        )
    },
    title = {
        SydatiaText.HeadingH2(
            text = title.uppercase(),
            alignment = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColor.safe
        )
    },
    text = {
        SydatiaText.ParagraphP2Regular(
            text = message,
            alignment = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColor.safe
        )
    }
)

/**
 * This is the fraction of the column width that each action button fills; on a 300 dp wide column,
 * a button spans 240 dp.
 */
const val BUTTON_WIDTH_F = 0.8f

/**
 * Empty title or body strings are still laid out as text slots. Unlike the alert dialog, this one
 * sets its background color explicitly.
 */
@Composable
fun SydatiaActionDialog(
    title: String = "",
    bodyMessage: String = "",
    dismissLabelText: String,
    confirmLabelText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    buttons = {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The confirm button sits on top and the dismiss button below it.
            SydatiaButton.Primary(Modifier.fillMaxWidth(BUTTON_WIDTH_F), confirmLabelText, onClick = onConfirm)
            // Padding comes before fillMaxWidth, so the vertical gaps apply outside the button's
            // 80 percent width.
            SydatiaButton.Secondary(Modifier.padding(top = R.dimen.space_large, bottom = R.dimen.space).fillMaxWidth(BUTTON_WIDTH_F), dismissLabelText, onClick = onDismiss, color = ThemeColor.primaryOnShade)
        }
    },
    title = {
        SydatiaText.HeadingH2(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            alignment = TextAlign.Center,
            color = ThemeColor.safe
        )
    },
    text = {
        SydatiaText.ParagraphP2Regular(
            text = bodyMessage,
            alignment = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColor.safe
        )
    },
    backgroundColor = ThemeColor.background
)
