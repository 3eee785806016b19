/*
 * Binds the sport filter contract's state, action and side-effect types to the store passed to the
 * constructor.
 */
package com.sydatia.ui.media.filter

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.sports.SportsFilterContract

class SportsFilterViewModel(
    override val store: SportsFilterContract.Store
) : ViewModel<SportsFilterContract.State, SportsFilterContract.Action, SportsFilterContract.SideEffect>()
