/*
 * Zooms a TransformableState to zoomFactor by animating a value from 1 and passing each frame's
 * change to transformBy.
 */
package com.sydatia.ui.extensions

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformableState

suspend fun TransformableState.animateZoomOutBy(
    zoomFactor: Float,
    animationSpec: AnimationSpec<Float> = SpringSpec(stiffness = Spring.StiffnessLow),
) {
    var lastValue = 1f

    transform {
        AnimationState(initialValue = lastValue).animateTo(zoomFactor, animationSpec) {
            // transformBy expects a zoom relative to the previous frame, so each step divides by
            // lastValue. For frames 1, 0.8 and 0.5, this gives 0.8, then 0.625.
            val delta = if (lastValue == 0f) 1f else value / lastValue // avoid divide by zero

            transformBy(delta)

            lastValue = value
        }
    }
}
