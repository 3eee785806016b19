/*
 * A Koin factory that discards caller parameters and builds ScheduleFilterViewModel from the
 * ScheduleFilterContract.Store resolved in the requesting scope.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract
import com.sydatia.ui.schedule.filter.ScheduleFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScheduleFilterViewModelFactory: (Scope, ParametersHolder) -> ScheduleFilterViewModel =
    { scope: Scope, _: ParametersHolder ->
        val store = scope.get<ScheduleFilterContract.Store>()
        ScheduleFilterViewModel(store)
    }
