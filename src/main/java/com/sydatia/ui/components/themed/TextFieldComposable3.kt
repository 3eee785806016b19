package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object TextFieldComposable3 : Lambda<Unit>(2),
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Skipping needs both conditions. changed 10 masks to 2 and may skip; changed 11 masks to
        // 3 and runs the body. A null composer is safe only on that path.
        if (
            changed and 0x0000000b == 0x00000002 && composer!!.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key matches lambda_3's key, so trace events line up with that instance.
                traceEventStart(
                    88700626,
                    changed, -1, "com.sydatia.ui.components.themed.ComposableSingletons\$TextFieldKt.lambda-3.<anonymous> (TextField.kt:150)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
