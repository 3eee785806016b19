/*
 * Shows or hides its content with a linear fade, using one duration for both entering and leaving,
 * read by default from an integer resource.
 */
package com.sydatia.ui.anim

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import com.sydatia.R

@Composable
fun SydatiaAnimatedVisibility(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    duration: Int = integerResource(id = R.integer.duration_fast_animation_fade),
    content: @Composable () -> Unit
) {
    // Enter and exit each build their own tween from the same duration, so a duration of 300 gives
    // a 300 ms fade-in and a 300 ms fade-out.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(tween(durationMillis = duration, easing = LinearEasing)),
        exit = fadeOut(tween(durationMillis = duration, easing = LinearEasing))
    ) {
        content()
    }
}
