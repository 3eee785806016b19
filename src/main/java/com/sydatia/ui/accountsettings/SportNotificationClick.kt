/*
 * Click handler for one favorite sport: invoking it sends SportNotificationClicked with that
 * sport's id to the dispatch function.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.base.model.SportUiModel

class SportNotificationClick(
    private val dispatch: (AccountSettingsContract.Action) -> Unit,
    private val favoriteSport: SportUiModel,
) : () -> Unit {
    /**
     * Each call dispatches a new action, and the sport fixed at construction supplies its id.
     */
    override fun invoke() {
        dispatch(
            AccountSettingsContract.Action.SportNotificationClicked(
                favoriteSport.id,
            ),
        )
    }
}
