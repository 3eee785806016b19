/*
 * Exposes the injected game detail store to the shared view model base.
 */
package com.sydatia.ui.gamedetail

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.gamedetail.GameDetailContract

internal class GameDetailViewModel(
    override val store: GameDetailContract.Store
) : ViewModel<GameDetailContract.State, GameDetailContract.Action, GameDetailContract.SideEffect>()
