/*
 * Maps a parent screen to its destination and pops back to it, keeping that destination on the
 * stack. Any other parent falls back to a plain navigate-up.
 */
package com.sydatia.util

import androidx.navigation.NavController
import com.sydatia.R
import com.sydatia.shared.presentation.base.NavParent

class BackStackNavigator(
    private val navController: NavController
) {
    fun handleBackwardsNavigation(navParent: NavParent) {
        val navigation = when (navParent) {
            NavParent.ACCOUNT_SETTINGS -> R.id.account_settings_fragment
            NavParent.MORE_SCREEN -> R.id.more_fragment
            NavParent.MEDIA_PLAYER -> R.id.media_player_fragment
            else -> {
                navController.navigateUp()
                return
            }
        }
        navController.popBackStack(navigation, false)
    }
}
