/*
 * Shows the segment selection screen and keeps the chosen segments in sync with the Airship
 * channel's tags. Navigation arguments configure the view model, whose state drives the
 * composable, and the composable sends user actions back through dispatchViewAction. View model
 * side effects either navigate or replace the channel tags, and after a replacement the fragment
 * reports success back as an action.
 */
package com.sydatia.ui.segmentselection

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract
import com.sydatia.util.BackStackNavigator
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SegmentSelectionFragment :
    BaseComposeFragment<SegmentSelectionContract.State, SegmentSelectionContract.Action, SegmentSelectionContract.SideEffect, SegmentSelectionViewModel>() {

    private val airship: UAirship by inject<UAirship>()

    val args: SegmentSelectionFragmentArgs by navArgs()
    private val backStackNavigator by lazy { BackStackNavigator(navController) }

    override val windowInsets: WindowInsets = WindowInsets.SYSTEM_BARS

    /**
     * The two parameters reach the Koin definition in this order: the navigation parent first,
     * then the edit flag.
     */
    override val viewModel: SegmentSelectionViewModel by viewModel { parametersOf(args.navParent, args.isEditScreen) }

    @Composable
    override fun ScreenContent(state: SegmentSelectionContract.State) {

        // Preselect the segments that already exist as tags on the Airship channel, once
        if (state.segments.isNotEmpty() && !viewModel.segmentsInitialized) {
            // Only tags that match a loaded segment id are toggled; the flag is stored on the view
            // model, so later recompositions skip this block.
            airship.channel.tags.forEach { segmentId ->
                if (state.segments.any { it.id == segmentId })
                    dispatchViewAction(SegmentSelectionContract.Action.ToggleSegmentSelection(segmentId))
            }
            viewModel.segmentsInitialized = true
        }

        SegmentSelectionScreen(state, this::dispatchViewAction, args.isEditScreen)
    }

    override fun onViewEffect(effect: SegmentSelectionContract.SideEffect) {
        if (effect is SegmentSelectionContract.SideEffect.Navigate) {
            handleNavigation(effect.screen)
        } else if (effect is SegmentSelectionContract.SideEffect.SetTags) {
            // Clearing first leaves the channel with exactly effect.tags, dropping every earlier
            // tag, including tags that match no segment.
            airship.channel.editTags().clear()
                .addTags(effect.tags)
                .apply()

            // This action is sent only after the tag edit has been applied.
            dispatchViewAction(SegmentSelectionContract.Action.TagSetSuccess)
        }
    }

    fun handleNavigation(screen: SegmentSelectionContract.Screen) {
        when (screen) {
            is SegmentSelectionContract.Screen.Home -> {
                val action = SegmentSelectionFragmentDirections.actionSegmentSelectionFragmentToHomeFragment()
                navigate(action)
            }

            is SegmentSelectionContract.Screen.Previous -> {
                backStackNavigator.handleBackwardsNavigation(screen.navParent)
            }

            is SegmentSelectionContract.Screen.NavigateUp -> navigateBack()

            is SegmentSelectionContract.Screen.SportSelectionScreen -> {
                // Unlike SetTags, this adds a tag without clearing, so the existing channel tags
                // are kept before moving to sport selection.
                airship.channel.editTags().addTag("default").apply()
                val action = SegmentSelectionFragmentDirections.toSportSelection(screen.navParent)
                navigate(action)
            }
        }
    }
}
