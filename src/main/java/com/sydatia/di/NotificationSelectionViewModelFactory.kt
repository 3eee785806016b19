/*
 * Finds the NavParent among the caller's parameters and passes it on to resolve the notification
 * store. It then wraps that store in NotificationSelectionViewModel.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import com.sydatia.ui.notifications.NotificationSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The NavParent may sit at any position because the first value of that type wins; if none is
 * present, first throws NoSuchElementException.
 */
internal val NotificationSelectionViewModelFactory: (Scope, ParametersHolder) -> NotificationSelectionViewModel =
    { scope: Scope, args: ParametersHolder ->
        val navParent = args.values.first { it is NavParent } as NavParent
        val store = scope.get<NotificationContract.Store>(parameters = NotificationSelectionParameters(navParent))
        NotificationSelectionViewModel(store)
    }
