/*
 * Holds one prebuilt composable for a box scope that shows a pill in the theme's error color,
 * labelled with the localized live string in uppercase.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

internal object ComposableSingletonsGameDetailHero {
  val lambda1: @Composable BoxScope.() -> Unit =
    @Composable {
      val title: String = stringResource(R.string.general_live).uppercase()
      PillContent(ThemeColor.error, title, false)
    }
}
