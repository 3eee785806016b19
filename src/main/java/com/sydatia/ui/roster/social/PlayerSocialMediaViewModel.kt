/*
 * Gives the UI the player social contract's store through the shared ViewModel base, typed to that
 * contract's state, action and side-effect.
 */
package com.sydatia.ui.roster.social

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.social.PlayerSocialContract

class PlayerSocialMediaViewModel(
    override val store: PlayerSocialContract.Store,
) : ViewModel<
        PlayerSocialContract.State,
        PlayerSocialContract.Action,
        PlayerSocialContract.SideEffect
        >()
