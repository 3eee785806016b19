/*
 * Wraps a NotificationContract.Store so the shared ViewModel base can expose its state, actions
 * and side effects to the fragment.
 */
package com.sydatia.ui.notifications

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract

class NotificationSelectionViewModel(
    override val store: NotificationContract.Store,
) : ViewModel<NotificationContract.State, NotificationContract.Action, NotificationContract.SideEffect>()
