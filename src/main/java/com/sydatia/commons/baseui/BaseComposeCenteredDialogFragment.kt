/*
 * Provides a base DialogFragment that draws a view model's state with Compose and passes its side
 * effects to onViewEffect. onCreate starts collecting effects, and onCreateView builds a
 * ComposeView that observes store state, wraps it in SydatiaTheme and picks inset padding from
 * windowInsets before calling the subclass's ScreenContent. The host accessors cast the activity
 * to NavigationHost, MediaProvider or SdkHost, so they throw if the activity does not implement
 * that interface.
 */
package com.sydatia.commons.baseui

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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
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

/**
 * Base dialog fragment hosting Compose content, padded according to [windowInsets].
 */
abstract class BaseComposeCenteredDialogFragment<
        VS : State,
        VA : Action,
        VE : Effect,
        VM : ViewModel<VS, VA, VE>> : DialogFragment(), ViewModelOwner<VS, VA, VE>, NavigationOwner {

    /**
     * Backed by the view lifecycle, so reading it before onCreateView or after onDestroyView
     * throws.
     */
    override val screenLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle

    /**
     * Read during composition to choose the padding branch in onCreateView; subclasses override it
     * to change or drop the padding.
     */
    open val windowInsets: WindowInsets
        get() = WindowInsets.DISPLAY_CUTOUT

    override val navController: NavController
        get() = findNavController()

    /**
     * Non-null only between onCreateView returning the ComposeView and the view being destroyed;
     * otherwise it throws.
     */
    override val rootView: View
        get() = view ?: throw IllegalStateException("View not inflated yet")

    fun requireNavigationHost(): NavigationHost = requireActivity() as NavigationHost

    fun requireMediaProvider(): MediaProvider = requireActivity() as MediaProvider

    val sdkHost: SdkHost
        get() = requireActivity() as SdkHost

    @Composable
    abstract fun ScreenContent(state: VS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the collector is tied to the fragment lifecycle rather
        // than the view lifecycle.
        observeSideEffects()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            // Each new state from the store recomposes the theme, the padding wrapper and
            // ScreenContent.
            val state: VS by viewModel.store.observeState().rememberStateWithLifecycle()

            SydatiaTheme {
                // The safeContent top inset is in pixels and is converted to dp; it covers every
                // safe-content inset at the top, not only the status bar.
                val topPadding = ComposeWindowInsets.safeContent.getTop(LocalDensity.current).toDp()
                when (windowInsets) {
                    WindowInsets.DISPLAY_CUTOUT -> PaddedScreenContent(Modifier.displayCutoutPadding(), state)
                    WindowInsets.NAVIGATION_BAR -> PaddedScreenContent(
                        Modifier.navigationBarsPadding(),
                        state
                    )
                    WindowInsets.SYSTEM_BARS -> PaddedScreenContent(Modifier.systemBarsPadding(), state)
                    WindowInsets.STATUS_BAR -> PaddedScreenContent(Modifier.padding(top = topPadding), state)
                    // NONE skips the Box wrapper, so the content fills the dialog with no inset
                    // handling.
                    WindowInsets.NONE -> ScreenContent(state)
                }
            }
        }
    }

    @Composable
    fun PaddedScreenContent(modifier: Modifier, state: VS) {
        // TopStart alignment keeps the content at the padded top-left corner of the box.
        Box(modifier, contentAlignment = Alignment.TopStart) {
            ScreenContent(state)
        }
    }

    private fun observeSideEffects() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collection when the fragment drops below RESUMED and
            // restarts it on the next resume, so onViewEffect runs only while resumed.
            viewModel.store.observeSideEffect()
                .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.RESUMED)
                .collect { effect ->
                    onViewEffect(effect)
                }
        }
    }

    /**
     * Clears the given view's background in three ways (CLEAR tint mode, a transparent tint list
     * and a transparent color), so no tint or fill from its background is drawn.
     */
    fun setDialogRoundedCorners(bottomSheet: View) {
        bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        bottomSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
