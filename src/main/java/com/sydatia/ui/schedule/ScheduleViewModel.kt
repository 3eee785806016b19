/*
 * Binds the schedule store to the shared ViewModel base, typed by the schedule State, Action and
 * SideEffect.
 */
package com.sydatia.ui.schedule

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract

class ScheduleViewModel(
    override val store: ScheduleContract.Store
) : ViewModel<ScheduleContract.State, ScheduleContract.Action, ScheduleContract.SideEffect>()
