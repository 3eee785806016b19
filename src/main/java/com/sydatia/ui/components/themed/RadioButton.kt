/*
 * Draws a circular radio button from two equally sized, stacked layers that share one clickable
 * size modifier. The lower layer is a primary-colored circle holding a check icon, wrapped in
 * SydatiaAnimatedVisibility with `selected` as its visibility flag. The upper layer is an
 * always-present bordered ring that carries the button's accessibility description.
 */
package com.sydatia.ui.components.themed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.sydatia.R
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.theme.ThemeColor

/**
 * Radio button with an animated filled circle and check mark when selected.
 */
@Composable
fun SydatiaRadioButton(
    selected: Boolean,
    contentDescriptionText: String = "",
    onClick: () -> Unit
) {
    // Both layers take this modifier, so they share the icon_size dimension and each runs the same
    // onClick when tapped.
    val buttonModifier = Modifier
        .size(dimensionResource(id = R.dimen.icon_size))
        .clickable(onClick = onClick)
    // Box stacks children in order, so the border ring declared later is drawn over the filled
    // circle, and the shared size and top-start alignment make the ring line up with it.
    Box(contentAlignment = Alignment.TopStart) {
        SydatiaAnimatedVisibility(visible = selected) {
            Box(
                modifier = buttonModifier.background(
                    color = ThemeColor.primary,
                    shape = CircleShape
                )
            ) {
                // The check fills half of the circle each way and is centered, tinted onPrimary to
                // stand out against the primary fill.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = stringResource(id = R.string.content_desc_check),
                    modifier = Modifier
                        .fillMaxSize(0.5f)
                        .align(Alignment.Center),
                    tint = ThemeColor.onPrimary
                )
            }
        }
        // This ring stays in place whether or not the button is selected, keeping the outline and
        // the click target present.
        Box(
            modifier = buttonModifier
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops any semantics from below, so screen readers hear
                    // only the caller's text for this ring.
                    contentDescription = contentDescriptionText
                }
                .border(
                    width = dimensionResource(R.dimen.one_dp),
                    color = ThemeColor.border,
                    shape = CircleShape,
                )
        )
    }
}
