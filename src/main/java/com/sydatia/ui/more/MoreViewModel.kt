/*
 * Wraps the injected More contract store in the shared ViewModel base, adding no behavior.
 */
package com.sydatia.ui.more

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.more.MoreContract

public class MoreViewModel(
  override val store: MoreContract.Store,
) : ViewModel<MoreContract.State, MoreContract.Action, MoreContract.SideEffect>()
