/*
 * Chooses the toolbar's filter icon: the icon with a badge showing badgeText, or the plain icon.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.Composable
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract

private class ScheduleToolbarBadgeContent(
    private val badgeText: String?,
    private val dispatch: (ScheduleContract.Action) -> Unit,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(showBadge: Boolean) {
        if (showBadge) {
            // badgeText must be non-null whenever showBadge is true, or the !! throws.
            FilterBadgeIcon(badgeText!!, dispatch)
        } else {
            FilterIcon(dispatch)
        }
    }
}
