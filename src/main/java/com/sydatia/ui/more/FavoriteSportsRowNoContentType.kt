package com.sydatia.ui.more

import com.sydatia.shared.presentation.base.model.SportUiModel

// Default content type for the favorite sport list items: none.
object FavoriteSportsRowNoContentType : (SportUiModel) -> Nothing? {
    /**
     * Every sport gets null, so all items share one content type.
     */
    override fun invoke(it: SportUiModel): Nothing? {
        return null
    }
}
