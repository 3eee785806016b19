/*
 * Wraps the dispatcher as a no-argument click callback that sends OnLoginClicked when invoked.
 */
package com.sydatia.ui.more

import com.sydatia.shared.presentation.more.MoreContract

class MoreScreenLoginClick(
    private val dispatch: (MoreContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(MoreContract.Action.OnLoginClicked)
    }
}
