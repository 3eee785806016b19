/*
 * A Koin factory that ignores its parameters and constructs ScheduleViewModel around the
 * ScheduleContract.Store obtained from the requesting scope.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.ui.schedule.ScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScheduleViewModelFactory: (Scope, ParametersHolder) -> ScheduleViewModel =
    { scope: Scope, _: ParametersHolder ->
        val store = scope.get<ScheduleContract.Store>()
        ScheduleViewModel(store)
    }
