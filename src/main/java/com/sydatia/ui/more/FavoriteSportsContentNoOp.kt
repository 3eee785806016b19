/*
 * Action handler that drops every MoreContract action without effect.
 */
package com.sydatia.ui.more

import com.sydatia.shared.presentation.more.MoreContract

object FavoriteSportsContentNoOp : (MoreContract.Action) -> Unit {
    override fun invoke(it: MoreContract.Action) {}
}
