/*
 * Ignores the index and returns the sport id as the key, so the key follows the sport when its
 * position changes.
 */
package com.sydatia.ui.accountsettings

import com.sydatia.shared.presentation.base.model.SportUiModel

object SportNotificationKey : (Int, SportUiModel) -> Any {
    override fun invoke(index: Int, favoriteSport: SportUiModel): Any = favoriteSport.id
}
