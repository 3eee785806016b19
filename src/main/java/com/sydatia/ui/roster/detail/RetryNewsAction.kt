/*
 * A no-argument callback that dispatches a Retry action tagged with the NEWS tab type each time it
 * is called.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabType

class RetryNewsAction(
    private val dispatch: (PersonnelDetailContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(PersonnelDetailContract.Action.Retry(PersonnelDetailTabType.NEWS))
    }
}
