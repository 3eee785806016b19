/*
 * Each call creates a new Compose mutable state holding index 0, which selects the first tab.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SelectedTabIndexFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
