package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable

/**
 * Body of ComposableSingletonsTextFieldKt.lambda_1 (TextField.kt:57): it emits nothing.
 */
internal object TextFieldComposable1 {
    @Composable
    operator fun invoke() {
    }
}
