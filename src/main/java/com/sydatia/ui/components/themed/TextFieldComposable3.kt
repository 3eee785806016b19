package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable

/**
 * Body of ComposableSingletonsTextFieldKt.lambda_3 (TextField.kt:150): it emits nothing.
 */
internal object TextFieldComposable3 {
    @Composable
    operator fun invoke() {
    }
}
