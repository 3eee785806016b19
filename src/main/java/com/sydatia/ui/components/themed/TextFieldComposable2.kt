package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable

/**
 * Body of ComposableSingletonsTextFieldKt.lambda_2 (TextField.kt:149): it emits nothing.
 */
internal object TextFieldComposable2 {
    @Composable
    operator fun invoke() {
    }
}
