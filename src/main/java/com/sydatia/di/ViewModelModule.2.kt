package com.sydatia.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Each factory has type (Scope, ParametersHolder) -> T, which Kotlin accepts as Koin's definition
 * lambda; ViewModels that take arguments read them from the holder given at injection.
 */
val viewModelModule: Module = module {
    viewModel(definition = SplashViewModelFactory)

    viewModel(definition = SportSelectionViewModelFactory)

    viewModel(definition = NotificationSelectionViewModelFactory)

    viewModel(definition = SegmentSelectionViewModelFactory)

    viewModel(definition = MoreViewModelFactory)

    viewModel(definition = MediaTabHostViewModelFactory)

    viewModel(definition = MediaTypeFilterViewModelFactory)

    viewModel(definition = ScheduleViewModelFactory)

    viewModel(definition = ScheduleFilterViewModelFactory)

    viewModel(definition = CalendarViewModelFactory)
}

// Re-wraps the values of an existing holder into a new ParametersHolder.
fun spreadArgs(holder: ParametersHolder): ParametersHolder = parametersOf(*holder.values.toTypedArray())
