/*
 * Wraps the dispatcher as a no-argument callback that sends OnDebugDismissClicked when invoked.
 */
package com.sydatia.ui.more

import com.sydatia.shared.presentation.more.MoreContract

class MoreScreenDebugDismiss(
    private val dispatch: (MoreContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(MoreContract.Action.OnDebugDismissClicked)
    }
}
