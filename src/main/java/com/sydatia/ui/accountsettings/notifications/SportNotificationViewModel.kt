/*
 * Binds the sport notification contract's State, Action and SideEffect types to the shared
 * ViewModel base, overriding its store with the injected one.
 */
package com.sydatia.ui.accountsettings.notifications

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationContract

class SportNotificationViewModel(
    override val store: SportNotificationContract.Store
) : ViewModel<
        SportNotificationContract.State,
        SportNotificationContract.Action,
        SportNotificationContract.SideEffect
        >()
