package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object TextFieldComposable2 : Lambda<Unit>(2),
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The mask test runs first, so a null composer throws only when (changed and 0xb) == 2.
        // Example: changed 6 gives 2 and may skip; 1 gives 1 and never skips.
        if (
            changed and 0x0000000b == 0x00000002 && composer!!.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Nothing is emitted between start and end, so this body draws no content.
                traceEventStart(
                    594932066,
                    changed, -1, "com.sydatia.ui.components.themed.ComposableSingletons\$TextFieldKt.lambda-2.<anonymous> (TextField.kt:149)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
