package com.sydatia.commons.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

/** Body text font (FontType.HIND). */
val hindFontFamily = FontFamily(Font(R.font.hind))

/** Display font, the default of the themed text (FontType.RAJDHANI). */
val defaultFontFamily = FontFamily(Font(R.font.rajdhani))

/**
 * The app's Compose theme: Material colours taken from the color resources that ThemeColor reads.
 */
@Composable
fun SydatiaTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = ThemeColor.primary,
            primaryVariant = ThemeColor.primaryAlt,
            secondary = ThemeColor.secondary,
            background = ThemeColor.background,
            surface = ThemeColor.surface,
            error = ThemeColor.error,
            onPrimary = ThemeColor.onPrimary,
            onSecondary = ThemeColor.onSecondary,
            onBackground = ThemeColor.onBackground,
            onSurface = ThemeColor.onSurface,
            onError = ThemeColor.onError,
        ),
        content = content,
    )
}
