/*
 * Checkbox composables that wrap the Material Checkbox with themed colors and spacing taken from
 * dimension resources. The two-argument overload forwards to the full one, and LabelledCheckbox
 * sets a checkbox beside a text label so that tapping either one flips the same value. State is
 * hoisted: callers own isChecked and must store the value passed to onCheckChange, or the box will
 * not change.
 */
package com.sydatia.ui.components.themed

import androidx.annotation.DimenRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.themedDefaults

/**
 * Kotlin prefers the overload that needs no default values, so a call with only these two
 * arguments lands here and gets low top and bottom spacing with no start or end spacing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SydatiaCheckbox(
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit
) = SydatiaCheckbox(
    isChecked = isChecked,
    onCheckChange = onCheckChange,
    startRes = null,
    endRes = null,
    topRes = R.dimen.space_low,
    bottomRes = R.dimen.space_low
)

@Composable
fun LabelledCheckbox(
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_large)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding arguments match only the full overload, which leaves startRes unset so the
        // box sits flush with the row's start.
        SydatiaCheckbox(
            isChecked = isChecked,
            onCheckChange = onCheckChange,
            topRes = R.dimen.space_low,
            endRes = R.dimen.space_low,
            bottomRes = R.dimen.space_low
        )
        // Tapping the label sends the negated current value, which is the same value the checkbox
        // itself would report when tapped.
        SydatiaText.ParagraphP3Regular(
            text = stringResource(id = R.string.sign_up_email_communication_permission),
            modifier = Modifier.clickable(onClick = { onCheckChange(!isChecked) })
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SydatiaCheckbox(
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    @DimenRes startRes: Int? = null,
    @DimenRes topRes: Int? = null,
    @DimenRes endRes: Int? = null,
    @DimenRes bottomRes: Int? = null
) {
    // Turn off the minimum touch target so only the given padding surrounds the checkbox
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // The box shows only isChecked. onCheckedChange receives the requested new value.
        Checkbox(
            modifier = Modifier.padding(
                start = startRes,
                top = topRes,
                end = endRes,
                bottom = bottomRes
            ),
            colors = CheckboxDefaults.themedDefaults(),
            checked = isChecked,
            onCheckedChange = onCheckChange
        )
    }
}

@Preview
@Composable
fun SydatiaCheckbox_Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no-op callbacks, the two boxes stay in their unchecked and checked states when
        // tapped.
        SydatiaCheckbox(
            isChecked = false,
            onCheckChange = {}
        )

        SydatiaCheckbox(
            isChecked = true,
            onCheckChange = {}
        )
    }
}
