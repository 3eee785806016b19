/*
 * A private no-op handler that receives any game detail action and discards it.
 */
package com.sydatia.ui.components.core

import com.sydatia.shared.presentation.gamedetail.GameDetailContract

private object CompletedGameHeroPreview1 : (GameDetailContract.Action) -> Unit {
    override fun invoke(it: GameDetailContract.Action) {}
}
