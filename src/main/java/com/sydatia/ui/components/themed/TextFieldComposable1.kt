package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object TextFieldComposable1 : Lambda<Unit>(2),
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Skips only when changed masked with 0xb equals 2 and the composer is skipping. For
        // example, changed 2 or 6 skips, while 3 or 0 does not. composer!! is reached only after
        // the mask matches.
        if (
            changed and 0x0000000b == 0x00000002 && composer!!.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key matches lambda_1's key in ComposableSingletonsTextFieldKt.
                traceEventStart(
                    -1603537217,
                    changed, -1, "com.sydatia.ui.components.themed.ComposableSingletons\$TextFieldKt.lambda-1.<anonymous> (TextField.kt:57)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
