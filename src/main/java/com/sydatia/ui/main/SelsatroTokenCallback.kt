/*
 * Wraps a Selsatro token, even a null one, in a SaveSelsatroToken action and dispatches it to
 * MainActivity.
 */
package com.sydatia.ui.main

import com.sydatia.shared.presentation.main.MainContract

internal class SelsatroTokenCallback(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(token: String?) {
        activity.dispatchViewAction(MainContract.Action.SaveSelsatroToken(token))
    }
}
