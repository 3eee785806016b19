/*
 * Passes each game from the selected-game flow to the store's onGameLoaded, which replaces the
 * displayed files.
 */
package com.sydatia.shared.presentation.gamedetail

import com.sydatia.shared.domain.schedule.model.Game
import kotlinx.coroutines.flow.FlowCollector

class GameLoadedCollector(private val store: GameFilesContract.Store): FlowCollector<Game> {
    override suspend fun emit(value: Game) {
        store.onGameLoaded(value)
    }
}
