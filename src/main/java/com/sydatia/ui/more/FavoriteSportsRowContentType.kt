/*
 * Maps a list index to a content type by casting its item to SportUiModel.
 */
package com.sydatia.ui.more

import com.sydatia.shared.presentation.base.model.SportUiModel

internal class FavoriteSportsRowContentType(private val contentType: (SportUiModel) -> Any?, private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index] as SportUiModel)

}
