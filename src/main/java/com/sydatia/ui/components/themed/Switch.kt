/*
 * Draws a themed on/off switch as a rounded track box holding a smaller square thumb box. The
 * state is held by the caller: isEnabled comes in, and a tap on the thumb only calls onToggle, so
 * the switch changes only when a new isEnabled is passed back. One transition keyed on isEnabled
 * drives both the track color and the thumb's horizontal bias over the same duration, so the two
 * animations move in step.
 */
package com.sydatia.ui.components.themed

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

/**
 * Duration in milliseconds shared by the color and thumb animations.
 */
const val TRANSITION_DURATION = 300

/** Basic toggle switch component
 *
 * @param isEnabled: Switch as enabeld or not
 * @param contentDescriptionText: accessibility text description
 */
@Composable
fun SydatiaSwitch(
    isEnabled: Boolean = false,
    contentDescriptionText: String? = "",
    onToggle: () -> Unit,
) {
    // A change of isEnabled retargets this one transition, so both animated values below head for
    // the new state together.
    val transition = updateTransition(
        targetState = isEnabled,
        label = "switch_state"
    )
    // The track animates to primary when on and to border when off.
    val bgColor by transition.animateColor(transitionSpec = { tween(durationMillis = TRANSITION_DURATION) }) {
        if (it) ThemeColor.primary else ThemeColor.border
    }
    // On a flip from off to on, the bias runs from -1f through 0f to 1f over 300 ms, sliding the
    // thumb from the start edge to the end edge.
    val thumbAlign by transition.animateFloat(transitionSpec = { tween(durationMillis = TRANSITION_DURATION) }) {
        // 1 = CenterEnd, 0 = Center, -1 = CenterStart
        if (it) 1f else -1f
    }
    Box(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.switch_container_width))
            .height(dimensionResource(id = R.dimen.switch_container_height))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_tiny)))
            .background(bgColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // The thumb is also the only tap target.
        Box(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // A null description is announced as an empty string, the same as the default.
                    contentDescription = contentDescriptionText ?: ""
                }
                .padding(horizontal = dimensionResource(id = R.dimen.space_low))
                .clickable(onClick = onToggle) // onToggle will handle toggling the switch
                .align(BiasAlignment(thumbAlign, 0f))
                .size(dimensionResource(id = R.dimen.switch_toggle_size))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_tiny)))
                .background(ThemeColor.background)
        )
    }
}

/**
 * The preview shows the off state with a no-op toggle, so tapping it never moves the thumb.
 */
@Preview
@Composable
fun ToggleSwitch_Preview() {
    SydatiaSwitch(
        onToggle = { }
    )
}
