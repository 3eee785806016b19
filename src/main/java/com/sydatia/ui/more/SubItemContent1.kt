package com.sydatia.ui.more

import com.sydatia.shared.presentation.more.MoreContract

// No-op action handler used as a default.
public object SubItemContent1 : Function1<MoreContract.Action, Unit> {
  /**
   * The action is discarded; nothing is dispatched, stored or returned.
   */
  override fun invoke(action: MoreContract.Action): Unit = Unit
}
