/*
 * Holds the font weight, text size and font family for one text style, defaulting to RAJDHANI.
 */
package com.sydatia.ui.components.themed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TypeProps(
    val fontWeight: FontWeight,
    val textSize: TextUnit,
    val fontType: FontType = FontType.RAJDHANI,
)
