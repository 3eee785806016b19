/*
 * Shows a Compose screen inside a bottom-sheet dialog, driven by a view model's store. onCreate
 * starts collecting the store's side effects and hands each one to onViewEffect. onCreateView
 * builds a ComposeView that observes the store's state, wraps it in SydatiaTheme and passes it to
 * the subclass's ScreenContent, padded as windowInsets selects. Subclasses supply viewModel and
 * ScreenContent; setDialogRoundedCorners and setDialogHeight are helpers for shaping the sheet.
 */
package com.sydatia.commons.baseui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sydatia.commons.ViewModelOwner
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.commons.theme.SydatiaTheme
import com.sydatia.shared.core.Action
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.State
import com.sydatia.shared.core.ViewModel
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.main.MediaProvider
import com.sydatia.ui.main.NavigationHost
import com.sydatia.ui.main.SdkHost
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.WindowInsets as ComposeWindowInsets

@SuppressLint("ComposableNaming")
abstract class BaseComposeDialogFragment<VS : State, VA : Action, VE : Effect, VM : ViewModel<VS, VA, VE>> :
    BottomSheetDialogFragment(),
    ViewModelOwner<VS, VA, VE>,
    NavigationOwner {

    /**
     * Chooses the inset padding in onCreateView; it is read during composition, so an override
     * must already hold its value when the view is first composed.
     */
    open val windowInsets: WindowInsets = WindowInsets.DISPLAY_CUTOUT

    abstract override val viewModel: ViewModel<VS, VA, VE>

    override val screenLifecycle: Lifecycle get() = viewLifecycleOwner.lifecycle
    override val navController: NavController get() = findNavController()

    /**
     * Throws before onCreateView has returned a view and after the view is destroyed.
     */
    override val rootView: View get() = view ?: throw IllegalStateException("View not inflated yet")

    /**
     * Throws if the fragment is detached, or if the host activity does not implement the requested
     * interface; the same holds for requireMediaProvider and sdkHost.
     */
    fun requireNavigationHost(): NavigationHost = requireActivity() as NavigationHost
    fun requireMediaProvider(): MediaProvider = requireActivity() as MediaProvider

    val sdkHost: SdkHost
        get() = requireActivity() as SdkHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so the viewModel override
        // must be usable by the time onCreate runs.
        observeSideEffects()
    }

    @Composable
    abstract fun ScreenContent(state: VS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Each new state delivered by the store recomposes the content below with that value.
            val state by viewModel.store.observeState().rememberStateWithLifecycle()

            SydatiaTheme {
                // Computed on every recomposition but only used by the STATUS_BAR case, which pads
                // the top alone.
                val topInsetDp = ComposeWindowInsets.safeContent.getTop(
                    LocalDensity.current
                ).toDp()

                when (windowInsets) {
                    WindowInsets.DISPLAY_CUTOUT ->
                        PaddedScreenContent(Modifier.displayCutoutPadding(), state)

                    WindowInsets.NAVIGATION_BAR ->
                        PaddedScreenContent(Modifier.navigationBarsPadding(), state)

                    WindowInsets.SYSTEM_BARS ->
                        PaddedScreenContent(Modifier.systemBarsPadding(), state)

                    WindowInsets.STATUS_BAR ->
                        PaddedScreenContent(Modifier.padding(top = topInsetDp), state)

                    // The only case that calls ScreenContent directly, without a wrapping Box or
                    // any padding.
                    WindowInsets.NONE ->
                        ScreenContent(state)
                }
            }
        }
    }

    @Composable
    fun PaddedScreenContent(modifier: Modifier, state: VS) {
        // The Box carries the chosen padding so that ScreenContent does not have to apply insets
        // itself.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            ScreenContent(state)
        }
    }

    private fun observeSideEffects() {
        // Uses the fragment's lifecycle, not the view's, so collection keeps running across view
        // recreation.
        lifecycleScope.launch {
            // Collection stops whenever the fragment drops below RESUMED and starts again on
            // resume.
            viewModel.store.observeSideEffect()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { effect -> onViewEffect(effect) }
        }
    }

    // Dialog-specific utilities
    fun setDialogRoundedCorners(bottomSheet: View) {
        // Clearing the tint and the background leaves the sheet container transparent, so any
        // rounded shape drawn by the content shows through.
        bottomSheet.backgroundTintMode = PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setDialogHeight(heightFraction: Float) {
        // Does nothing if the dialog has not been created yet. It also replaces any show listener
        // set earlier.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // Find the bottom sheet view
            val sheet = bottomSheetDialog.findViewById<View>(
                com.sydatia.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            // Calculate target height
            // A fraction up to 1 applies to the screen height, e.g. 1800 px at 0.5 gives 900 px. A
            // larger one grows the sheet past its own measured height, as AllAccessLoginFragment's
            // 1.3f expects.
            val baseHeight = if (heightFraction > 1f) sheet.height else sheet.resources.displayMetrics.heightPixels
            // Truncates toward zero, e.g. 1000 × 0.75 gives 750.
            val targetHeight = (baseHeight * heightFraction).toInt()

            // Set the height
            bottomSheetDialog.behavior.apply {
                // Setting the peek and max heights to the same value, together with disabling
                // dragging, pins the sheet at targetHeight. The grandparent of the sheet is then
                // asked to lay out again so that these heights take effect.
                peekHeight = targetHeight
                maxHeight = targetHeight
                isDraggable = false
                isGestureInsetBottomIgnored = false
            }

            // Get the container
            val parentContainer = sheet.parent.parent

            // Force layout update
            parentContainer.requestLayout()
        }
    }
}
