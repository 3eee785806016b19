/*
 * Holds the screen state and the action dispatcher, and passes both unchanged to
 * FavoriteSportsContent when invoked with a lazy item scope.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.more.MoreContract

internal class MoreContentFavoriteSports(private val state: MoreContract.State, private val dispatch: (MoreContract.Action) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FavoriteSportsContent(state, dispatch)
    }

}
