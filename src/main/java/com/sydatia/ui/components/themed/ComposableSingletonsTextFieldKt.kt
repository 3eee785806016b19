package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2

@Suppress("UNCHECKED_CAST")
public object ComposableSingletonsTextFieldKt {
    /**
     * Each key equals the traceEventStart key in the wrapped object, and false marks the instance
     * untracked. The casts drop the nullable Composer parameter type.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1603537217,
        false,
        TextFieldComposable1,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        594932066,
        false,
        TextFieldComposable2,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        88700626,
        false,
        TextFieldComposable3,
    ) as Function2<Composer, Int, Unit>
}
