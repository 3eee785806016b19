/*
 * Hosts the calendar Compose screen in a fragment: it renders state with the navigation arguments,
 * forwards user actions to the view model through dispatchViewAction, and handles the view model's
 * side effects. A Navigate effect to the previous screen pops back, and a native calendar sync
 * effect starts a file sync from the effect's URL. Other effects and screens are ignored.
 */
package com.sydatia.ui.schedule.calendar

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.commons.io.FileManager
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract.Action
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract.Screen
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract.SideEffect
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract.State
import com.sydatia.util.syncCalendarFile
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarFragment :
    BaseComposeFragment<State, Action, SideEffect, CalendarViewModel>() {
    val args: CalendarFragmentArgs by navArgs()
    private val fileManager: FileManager by inject()

    override val windowInsets: WindowInsets = WindowInsets.STATUS_BAR

    override val viewModel: CalendarViewModel by viewModel()

    @Composable
    override fun ScreenContent(state: State) {
        CalendarScreen(state, args.sourceId, args.selectedDayId, this::dispatchViewAction)
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(effect.screen)
            is SideEffect.SyncNativeCalendar -> {
                // Passing lifecycleScope ties the sync work to the fragment's lifecycle, and
                // requireContext throws if the fragment is not attached when the effect arrives.
                requireContext().syncCalendarFile(
                    effect.url,
                    lifecycleScope,
                    fileManager
                )
            }
            else -> {}
        }
    }

    fun handleNavigation(screen: Screen?) {
        when (screen) {
            is Screen.Previous -> navigateBack()
            else -> {}
        }
    }
}
