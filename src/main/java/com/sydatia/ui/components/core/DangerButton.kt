/*
 * Draws a full-width, tappable bar that shows the given text in uppercase, in the danger color, on
 * the theme background.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun DangerButton(text: String, onClick: () -> Unit) {
	// Modifier order matters: clickable comes before padding, so the padded margin also responds
	// to taps and is painted with the background.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.background(ThemeColor.background)
			.clickable(onClick = onClick)
			.padding(all = R.dimen.space_large),
		contentAlignment = Alignment.Center,
	) {
		// The text is uppercased here, so callers can pass it in any case.
		SydatiaText.HeadingH2(text = text.uppercase(), color = ThemeColor.danger)
	}
}
