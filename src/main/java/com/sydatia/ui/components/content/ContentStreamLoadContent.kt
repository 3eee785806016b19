/*
 * Dispatches LoadContent to the store with true as its first argument and the sport id that the
 * state holds at the moment of invocation.
 */
package com.sydatia.ui.components.content

import androidx.compose.runtime.State
import com.sydatia.shared.presentation.content.ContentStreamContract

public class ContentStreamLoadContent(
  private val store: ContentStreamContract.Store,
  private val stateDelegate: State<ContentStreamContract.State>,
) : () -> Unit {
  public override fun invoke() {
    store.dispatch(ContentStreamContract.Action.LoadContent(true,
        stateDelegate.value.sportId))
  }
}
