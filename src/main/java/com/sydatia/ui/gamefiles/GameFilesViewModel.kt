/*
 * Ties the injected Store to the shared ViewModel base for the game files contract, and adds no
 * logic of its own.
 */
package com.sydatia.ui.gamefiles

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.Action
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.SideEffect
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.State
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.Store

internal class GameFilesViewModel(
    override val store: Store
) : ViewModel<State, Action, SideEffect>()
