/*
 * Represents settings state: a data-less guest, or a logged-in user carrying favorite sports.
 */
package com.sydatia.shared.presentation.accountsettings.model

import com.sydatia.shared.presentation.base.model.SportUiModel

sealed class AccountSettingsUiModel {
    object Guest : AccountSettingsUiModel()
    data class LoggedInUser(
        val favoriteSports: List<SportUiModel>
    ) : AccountSettingsUiModel()
}
