/*
 * Hosts the schedule Compose screen, passing its actions to the view model through
 * dispatchViewAction and turning the view model's side effects into navigation or ad refreshes.
 * The ad view that the screen reports while composing is kept so that a later RefreshAd effect can
 * reach it.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.ui.widget.GoogleAdView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleFragment : BaseComposeFragment<ScheduleContract.State, ScheduleContract.Action, ScheduleContract.SideEffect, ScheduleViewModel>() {

    override val viewModel: ScheduleViewModel by viewModel()

    /**
     * Stays null until ScheduleScreen reports its ad through onAdComposed, and each later report
     * replaces it.
     */
    private var adView: GoogleAdView? = null

    @Composable
    override fun ScreenContent(state: ScheduleContract.State) {
        ScheduleScreen(
            state = state,
            dispatch = ::dispatchViewAction,
            onAdComposed = { adView = it },
        )
    }

    override fun onViewEffect(effect: ScheduleContract.SideEffect) {
        // A RefreshAd that arrives while adView is still null does nothing.
        when (effect) {
            is ScheduleContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is ScheduleContract.SideEffect.NavigateApp -> handleAppNavigation(effect.screen)
            is ScheduleContract.SideEffect.RefreshAd -> adView?.refreshAd()
        }
    }

    private fun handleNavigation(screen: ScheduleContract.Screen) {
        // The game detail direction always gets false as its second argument.
        when (screen) {
            is ScheduleContract.Screen.GameDetail -> navigate(ScheduleFragmentDirections.toGameDetail(screen.gameId, false))
            is ScheduleContract.Screen.ScheduleFilter -> navigate(ScheduleFragmentDirections.toScheduleFilter(screen.sourceId, screen.filter))
            is ScheduleContract.Screen.Calendar -> navigate(ScheduleFragmentDirections.toCalendar(screen.sourceId, screen.selectedDayId))
        }
    }

    private fun handleAppNavigation(screen: AppScreen) {
        // AppScreen values other than Team are ignored.
        if (screen is AppScreen.Team) {
            // The team view opens on the tab set through startTab.
            navigate(ScheduleFragmentDirections.toTeamView(screen.sportId).apply { startTab = "SCHEDULE" })
        }
    }
}
