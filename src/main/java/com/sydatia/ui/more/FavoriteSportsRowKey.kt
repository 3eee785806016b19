/*
 * Maps a list index to a key by casting its item to SportUiModel, so elements of other types
 * throw.
 */
package com.sydatia.ui.more

import com.sydatia.shared.presentation.base.model.SportUiModel

internal class FavoriteSportsRowKey(private val key: (SportUiModel) -> Any, private val items: List<*>) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index] as SportUiModel)

}
