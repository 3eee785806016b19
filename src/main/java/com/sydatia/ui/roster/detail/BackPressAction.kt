/*
 * Wraps a dispatch function as a no-argument callback that sends the back-press action each time
 * it is called.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract

class BackPressAction(
    private val dispatch: (PersonnelDetailContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(PersonnelDetailContract.Action.OnBackPress)
    }
}
