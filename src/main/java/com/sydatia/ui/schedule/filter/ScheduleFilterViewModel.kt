/*
 * Ties the schedule filter contract's State, Action and SideEffect types to the shared ViewModel
 * base, with the store supplied through the constructor.
 */
package com.sydatia.ui.schedule.filter

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract

class ScheduleFilterViewModel(override val store: ScheduleFilterContract.Store) :
    ViewModel<ScheduleFilterContract.State, ScheduleFilterContract.Action, ScheduleFilterContract.SideEffect>()
