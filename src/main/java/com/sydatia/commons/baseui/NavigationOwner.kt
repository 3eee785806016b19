package com.sydatia.commons.baseui

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * Shared navigation controls for MVI Fragments.
 * Groups common navigation actions behind a single interface backed by a [NavController].
 */
interface NavigationOwner {

    /** The [NavController] for screen-to-screen navigation */
    val navController: NavController

    /**
     * Convenience function for navigating back to a previous location on the backstack
     */
    fun navigateBack() {
        // navigateUp returns false when there is nothing to go up to; that result is ignored here.
        navController.navigateUp()
    }

    /**
     * Convenience function for navigating to a new destination
     *
     * @param navDirections The fragment navigation arguments
     * @param extras The fragment extras
     */
    fun navigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
        // Null extras use the overload without extras rather than passing null through.
        if (extras != null) {
            navController.navigate(navDirections, extras)
        } else {
            navController.navigate(navDirections)
        }
    }
}
