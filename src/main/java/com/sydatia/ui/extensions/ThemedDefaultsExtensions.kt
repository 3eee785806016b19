/*
 * Maps the app's ThemeColor palette onto Material Compose color bundles for buttons, text
 * selection, text fields and checkboxes. Each function is composable and hands ThemeColor values
 * to the matching Material defaults builder, so the colors are built during composition.
 */
package com.sydatia.ui.extensions

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.theme.ThemeColor

/**
 * The when is an expression with no else branch, so every SydatiaButton style needs its own branch
 * here.
 */
@Composable
fun ButtonDefaults.themedDefaults(style: SydatiaButton): ButtonColors =
    when (style) {
        // Primary is the only style that sets a disabled background: primary at DISABLED_ALPHA
        // (0.7) opacity. The other styles keep Material's default disabled colors.
        SydatiaButton.Primary -> buttonColors(
            backgroundColor = ThemeColor.primary,
            contentColor = ThemeColor.onPrimary,
            disabledBackgroundColor = ThemeColor.primary.copy(alpha = DISABLED_ALPHA),
        )
        SydatiaButton.Secondary -> buttonColors(
            backgroundColor = ThemeColor.background,
            contentColor = ThemeColor.primaryOnShade,
        )
        SydatiaButton.Outline -> buttonColors(
            backgroundColor = ThemeColor.transparent,
            contentColor = ThemeColor.onPrimary,
        )
        // Alt currently resolves to the same colors as Outline: a transparent background with
        // onPrimary content.
        SydatiaButton.Alt -> buttonColors(
            backgroundColor = ThemeColor.transparent,
            contentColor = ThemeColor.onPrimary,
        )
        SydatiaButton.Surface -> buttonColors(
            backgroundColor = ThemeColor.surface,
            contentColor = ThemeColor.primaryOnShade,
        )
    }

const val DISABLED_ALPHA = 0.7f

@Composable
fun textSelectionThemedColors(): TextSelectionColors =
    ThemeColor.primary.let {
        // The first argument is the selection handle color, at full primary. The second is the
        // highlight drawn behind selected text, which is the same color at 0.4 alpha.
        TextSelectionColors(
            it,
            it.copy(alpha = 0.4f),
        )
    }

/**
 * All three indicator colors are transparent, so no underline shows in any state. Only the cursor
 * color comes from the caller.
 */
@Composable
fun TextFieldDefaults.themedDefaults(cursorColor: Color) =
    textFieldColors(
        textColor = ThemeColor.safe,
        backgroundColor = ThemeColor.background,
        cursorColor = cursorColor,
        focusedIndicatorColor = ThemeColor.transparent,
        unfocusedIndicatorColor = ThemeColor.transparent,
        disabledIndicatorColor = ThemeColor.transparent,
        focusedLabelColor = ThemeColor.muted,
        unfocusedLabelColor = ThemeColor.muted,
    )

@Composable
fun CheckboxDefaults.themedDefaults() = colors(
    checkedColor = ThemeColor.primary,
    uncheckedColor = ThemeColor.border,
    checkmarkColor = ThemeColor.onPrimary,
)
