package com.sydatia.ui.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TextToolbar_Preview() {
    // Back click is a no-op, since this only renders in preview.
    Toolbar.SmallTextAndIcon(onBackClick = {}, text = "Text", isPreview = true)
}
