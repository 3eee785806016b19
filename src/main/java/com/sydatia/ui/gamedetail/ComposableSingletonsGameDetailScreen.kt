package com.sydatia.ui.gamedetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lazy list item that fills the available space with a "coming soon" text. */
internal val comingSoonItem: @Composable LazyItemScope.() -> Unit = {
    Text(text = "coming soon", modifier = Modifier.fillMaxSize())
}
