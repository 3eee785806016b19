/*
 * A NavOptions block that pops the back stack up to the current destination while keeping that
 * destination.
 */
package com.sydatia.ui.main

import androidx.navigation.NavOptionsBuilder

internal class NavOptionsPopUpConfig(private val currentDestId: Int?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // A null id leaves the back stack alone.
        if (currentDestId != null) {
            navOptions.popUpTo(currentDestId, PopUpToInclusiveOff)
        }
    }
}
