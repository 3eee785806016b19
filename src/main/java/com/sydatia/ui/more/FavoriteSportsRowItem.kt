/*
 * Draws one favorite sport entry by index, showing that sport's icon resource and name, and
 * dispatches FavoriteSportClicked carrying the same sport when the entry is clicked; a
 * start-padded spacer follows each entry to separate it from the next.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.sydatia.R
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.ui.extensions.padding

internal class FavoriteSportsRowItem(private val items: List<*>, private val dispatch: (MoreContract.Action) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The list is untyped, so each element is cast, and an element that is not a SportUiModel
        // throws ClassCastException.
        val item = items[index] as SportUiModel
        FavoriteSportItem(
            drawableRes = item.icon.drawableRes,
            title = item.name,
            onClick = { dispatch(MoreContract.Action.FavoriteSportClicked(item)) },
        )
        Spacer(
            modifier = Modifier
                .padding(start = R.dimen.space_large)
        )
    }

}
