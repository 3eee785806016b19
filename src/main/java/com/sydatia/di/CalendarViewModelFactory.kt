/*
 * Builds the calendar screen's ViewModel for Koin from three pieces. The store and string resolver
 * come from the requesting scope, and the DownloadManager comes from the application context.
 */
package com.sydatia.di

import android.app.DownloadManager
import androidx.core.content.ContextCompat
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract
import com.sydatia.ui.schedule.calendar.CalendarViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The `!!` makes resolution throw NullPointerException when the system returns no DownloadManager,
 * and the caller's parameters are ignored.
 */
internal val CalendarViewModelFactory: (Scope, ParametersHolder) -> CalendarViewModel =
    { scope: Scope, _: ParametersHolder ->
        val store = scope.get<CalendarContract.Store>()
        val downloadManager = ContextCompat.getSystemService(
            scope.androidApplication(),
            DownloadManager::class.java
        )!!
        val stringResolver = scope.get<StringResolver>()
        CalendarViewModel(store, downloadManager, stringResolver)
    }
