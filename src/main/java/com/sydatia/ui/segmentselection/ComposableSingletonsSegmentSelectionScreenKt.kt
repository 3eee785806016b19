/*
 * Holds fixed composable lambdas for the segment selection screen. Two of them draw the same
 * onboarding step header. The other four are lazy-list item bodies that draw section headers, a
 * centered subtitle paragraph and a full-width divider. None of them capture parameters or state,
 * so each value is created once with the object and reused on every composition. Header labels are
 * uppercased with Locale.ROOT, so the case mapping does not depend on the device locale.
 */
package com.sydatia.ui.segmentselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sydatia.R
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.OnboardingStepHeader
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor
import java.util.Locale

// Shared composable content used by the segment selection screen.
internal object `ComposableSingletons$SegmentSelectionScreenKt` {

    /**
     * Renders exactly what lambda_6 renders; the two are separate values with identical content.
     */
    internal val lambda_1: @Composable () -> Unit = {
        OnboardingStepHeader(
            caption = R.string.step_1,
            title = R.string.segment_header,
            subtitle = R.string.segment_subheader
        )
    }

    /**
     * Uses the surface color as its background, where lambda_5 uses the background color and a
     * different label string.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        SplitListHeader(
            Modifier.background(ThemeColor.surface),
            stringResource(R.string.your_fan_types_label).uppercase(Locale.ROOT)
        )
    }

    /**
     * Shows the segment_subheader string from the step header again, as a centered paragraph
     * padded by the space dimension.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        SydatiaText.ParagraphP2Regular(
            modifier = Modifier.padding(R.dimen.space).fillMaxWidth(),
            text = stringResource(R.string.segment_subheader),
            textAlign = TextAlign.Center
        )
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        SydatiaDivider(Modifier.fillMaxWidth())
    }

    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        SplitListHeader(
            Modifier.background(ThemeColor.background),
            stringResource(R.string.fan_types_label).uppercase(Locale.ROOT)
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        OnboardingStepHeader(
            caption = R.string.step_1,
            title = R.string.segment_header,
            subtitle = R.string.segment_subheader
        )
    }
}
