/*
 * Adapts a two-argument live-game callback for one-argument callers, passing the received string
 * first and the model's id second.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.common.GameDetailHeroUiModel

public class ContentStreamLiveGameClick(
  private val onLiveGameClicked: ((String, String) -> Unit),
  private val model: GameDetailHeroUiModel,
) : (String) -> Unit {
  public override fun invoke(it: String) {
    onLiveGameClicked(it, model.id)
  }
}
