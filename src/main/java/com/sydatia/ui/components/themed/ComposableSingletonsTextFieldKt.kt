package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable

/**
 * Stored instances of the text field's empty slot contents, so they are not recreated on each
 * recomposition.
 */
internal object ComposableSingletonsTextFieldKt {
    internal val lambda_1: @Composable () -> Unit = { TextFieldComposable1() }

    internal val lambda_2: @Composable () -> Unit = { TextFieldComposable2() }

    internal val lambda_3: @Composable () -> Unit = { TextFieldComposable3() }
}
