package com.sydatia.ui.sportselection

import androidx.compose.runtime.Composable
import com.sydatia.R
import com.sydatia.ui.components.toolbar.OnboardingStepHeader

/**
 * The header lambda is a mutable shared field, so reassigning it changes it for every user.
 */
object SportSelectionScreenSingletons {
    // Header for the sport selection step; the remaining header parameters keep their defaults
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        OnboardingStepHeader(
            caption = R.string.step_2,
            title = R.string.sport_selection_which_sport,
            subtitle = R.string.sport_selection_select_favorite_teams,
        )
    }
}
