/*
 * Wraps FilterIcon as a composable with no arguments, holding the dispatch callback so the icon
 * can send schedule actions.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.Composable
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract

private class FilterBadgeIconFilterContent(
    private val dispatch: (ScheduleContract.Action) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FilterIcon(dispatch)
    }
}
