/*
 * Draws the centred "powered by" credit row of a lazy list and keeps a hidden tap counter on it.
 * Taps on the row count up inside a pointer-input coroutine. On the eighth tap it dispatches the
 * debug action, writes the kitchen sink flag to shared preferences through the activity held in
 * the shared reference, and starts counting again.
 */
package com.sydatia.ui.more

import android.app.Activity

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding

import java.util.Locale

import kotlin.jvm.internal.Ref

class MoreContentPoweredBy(
    private val dispatch: (MoreContract.Action) -> Unit,
    private val activity: Ref.ObjectRef<Activity>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = R.dimen.space_large).fillMaxWidth().pointerInput(Unit) {
                // The counter lives in the pointerInput(Unit) block, so it survives recompositions
                // and keeps counting across taps until that block restarts.
                var sydatiaTapCount = 0
                detectTapGestures(onTap = {
                    // Every eighth tap opens the debug action and clears the kitchen sink flag
                    if (++sydatiaTapCount == 8) {
                        dispatch(MoreContract.Action.DebugActionClicked)
                        activity.element.getSharedPreferences("sidearmapp-umichigan", 0).edit().putBoolean("kitchenSink", false).apply()
                        // Resetting lets taps nine to sixteen fire the action again.
                        sydatiaTapCount = 0
                    }
                })
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            SydatiaText.ParagraphP3Regular(text = stringResource(R.string.label_powered_by))
            Spacer(Modifier.width(dimensionResource(R.dimen.space_low)))
            // Locale.ROOT keeps the uppercasing the same whatever the device language is.
            SydatiaText.CaptionC1(text = stringResource(R.string.label_sydatia_sports).uppercase(Locale.ROOT))
        }
    }
}
