/*
 * Binds one hero model to a click callback, so a no-argument invocation reports that model's id.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.common.GameDetailHeroUiModel

public class ContentStreamHeroClick(
  private val onGameDetailHeroClicked: ((String) -> Unit),
  private val model: GameDetailHeroUiModel,
) : () -> Unit {
  public override fun invoke() {
    onGameDetailHeroClicked(model.id)
  }
}
