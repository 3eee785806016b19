/*
 * Holds one shared composable lambda that draws a loading placeholder: a top-aligned column with a
 * large gap above a linear progress mask.
 */
package com.sydatia.ui.schedule.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.ui.components.core.LinearProgressMask
import com.sydatia.ui.extensions.height
import com.sydatia.ui.theme.ThemeColor

@Suppress("ktlint:standard:property-naming")
internal object CalendarScreenSingletons {
    // Loading placeholder: a spacer above a linear progress mask
    val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer comes first, so the progress mask sits one large space below the column's
            // top.
            Spacer(modifier = Modifier.height(R.dimen.space_large))
            LinearProgressMask(
                color = ThemeColor.secondaryAlt,
            )
        }
    }
}
