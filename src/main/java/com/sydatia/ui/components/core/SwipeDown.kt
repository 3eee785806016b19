/*
 * Wraps content in a full-size box that follows vertical drags and, when released more than 200 px
 * below its start, calls the given action before animating back to zero.
 */
package com.sydatia.ui.components.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset

import com.sydatia.ui.theme.ThemeColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SwipeDown(
    scope: CoroutineScope,
    action: () -> Unit,
    content: @Composable () -> Unit
) {
    // Vertical offset in pixels, kept across recompositions; positive values move the content
    // down.
    val offsetY = remember { Animatable(0f) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset { IntOffset(0, offsetY.value.toInt()) }
            .pointerInput(Unit) {
                detectVerticalDragGestures(onDragEnd = {
                    // Dragged far enough: slide the content away and run the action
                    if (offsetY.value > 200f) {
                        scope.launch {
                            offsetY.animateTo(2000f, tween(durationMillis = 300))
                        }
                        // The action is called as soon as the animation is launched, without
                        // waiting for it to finish.
                        action()
                    }
                    scope.launch {
                        // Launched on every drag end, whether or not the threshold was passed, so
                        // a 150 px release only returns to 0.
                        offsetY.animateTo(0f, tween(durationMillis = 200))
                    }
                }) { _, dragAmount ->
                    scope.launch {
                        // snapTo suspends, so each drag delta is applied in a coroutine; upward
                        // drags can make the offset negative.
                        offsetY.snapTo(offsetY.value + dragAmount)
                    }
                }
            }
            .background(ThemeColor.surface)
    ) {
        content()
    }
}
