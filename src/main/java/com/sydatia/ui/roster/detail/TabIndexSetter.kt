/*
 * Writes a given index into the shared selected-tab state, so Compose readers of that state
 * recompose.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.runtime.MutableState

class TabIndexSetter(
    private val selectedTabIndex: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTabIndex.value = index
    }
}
