/*
 * Holds the screen state, the action dispatcher and the selected fan type strings, and passes all
 * three unchanged to FanTypeContent when invoked with a lazy item scope.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.more.MoreContract

internal class MoreContentFanTypes(
    private val state: MoreContract.State, private val dispatch: (MoreContract.Action) -> Unit,
    private val selectedFanTypes: List<String>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FanTypeContent(state, dispatch, selectedFanTypes)
    }

}
