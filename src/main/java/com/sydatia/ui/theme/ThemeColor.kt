package com.sydatia.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.sydatia.R

/**
 * Compose-layer color access, backed by XML color resources. Every token reads the composition's
 * current resources, so it must be read from inside a composition and follows configuration
 * changes such as night mode or qualifier-specific color files.
 */
object ThemeColor {

    // region Core tokens

    val primary: Color
        @Composable get() = colorResource(R.color.colorPrimary)

    val primaryAlt: Color
        @Composable get() = colorResource(R.color.colorPrimaryAlt)

    val onPrimary: Color
        @Composable get() = colorResource(R.color.colorOnPrimary)

    val onPrimaryAlt: Color
        @Composable get() = colorResource(R.color.colorOnPrimaryAlt)

    val secondary: Color
        @Composable get() = colorResource(R.color.colorSecondary)

    val secondaryAlt: Color
        @Composable get() = colorResource(R.color.colorSecondaryAlt)

    val onSecondary: Color
        @Composable get() = colorResource(R.color.colorOnSecondary)

    val onSecondaryAlt: Color
        @Composable get() = colorResource(R.color.colorOnSecondaryAlt)

    val background: Color
        @Composable get() = colorResource(R.color.colorBackground)

    // onBackground, onSurface and safe all read colorSafe, so editing colorSafe recolors the three together.
    val onBackground: Color
        @Composable get() = colorResource(R.color.colorSafe)

    val surface: Color
        @Composable get() = colorResource(R.color.colorSurface)

    val onSurface: Color
        @Composable get() = colorResource(R.color.colorSafe)

    // error shares colorDanger with danger, so the two always resolve to the same color.
    val error: Color
        @Composable get() = colorResource(R.color.colorDanger)

    // Unlike the resource-backed tokens, this is the fixed white constant: it ignores night mode and qualifiers.
    val onError: Color
        @Composable get() = Color.White


    // region Utility tokens

    val primaryOnShade: Color
        @Composable get() = colorResource(R.color.colorPrimaryOnShade)

    val active: Color
        @Composable get() = colorResource(R.color.colorActive)

    val onDark: Color
        @Composable get() = colorResource(R.color.colorOnDark)

    val onLight: Color
        @Composable get() = colorResource(R.color.colorOnLight)

    val safe: Color
        @Composable get() = colorResource(R.color.colorSafe)

    val border: Color
        @Composable get() = colorResource(R.color.colorBorder)

    val transparent: Color
        @Composable get() = colorResource(android.R.color.transparent)

    val muted: Color
        @Composable get() = colorResource(R.color.colorMuted)

    val starred: Color
        @Composable get() = colorResource(R.color.colorStarred)

    val danger: Color
        @Composable get() = colorResource(R.color.colorDanger)

    val facebook: Color
        @Composable get() = colorResource(R.color.colorFacebook)

    val twitter: Color
        @Composable get() = colorResource(R.color.colorTwitter)

    // white resolves colorWhite from resources, whereas onError returns the fixed white.
    val white: Color
        @Composable get() = colorResource(R.color.colorWhite)

    val black: Color
        @Composable get() = colorResource(R.color.colorBlack)

    // A literal ARGB value, the same in every configuration; linkTextOnDark and linkTextOnLight are resource-backed.
    val linkText: Color
        @Composable get() = Color(0xFF1D9BF0L)

    val linkTextOnDark: Color
        @Composable get() = colorResource(R.color.colorLinkOnDark)

    val linkTextOnLight: Color
        @Composable get() = colorResource(R.color.colorLinkOnLight)

    // endregion

    // region Token with no color file of its own

    // The dot of the LIVE pill.
    val notice: Color
        @Composable get() = colorResource(R.color.colorDanger)

    // endregion
}
