/*
 * Hands TicketMaster user data to MainActivity as a SaveTicketMasterUser action; a null value is
 * wrapped and dispatched too, not skipped.
 */
package com.sydatia.ui.main

import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.presentation.main.MainContract

internal class TicketMasterUserCallback(private val activity: MainActivity) : (TicketMasterUserData?) -> Unit {
    override fun invoke(userData: TicketMasterUserData?) {
        activity.dispatchViewAction(MainContract.Action.SaveTicketMasterUser(userData))
    }
}
