package com.sydatia.commons.baseui

import android.annotation.SuppressLint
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.Fragment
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

/**
 * Base Fragment for MVI Compose Screens.
 * Wraps content in ComposeView and collects state.
 */
@SuppressLint("ComposableNaming")
abstract class BaseComposeFragment<
    VS: State,
    VA: Action,
    VE: Effect,
    VM: ViewModel<VS, VA, VE>
    >: Fragment(), ViewModelOwner<VS, VA, VE>, NavigationOwner {

    /** The ViewModel for this screen. */
    abstract override val viewModel: VM

    /**
     * Specifies which system bars (window insets) should be accounted for in your Compose screen.
     *
     * Override this to enable automatic padding based on the selected [WindowInsets] type.
     *
     * Defaults to [WindowInsets.STATUS_BAR], which adds top padding to avoid content being drawn under the status bar.
     *
     * @sample
     * override val windowInsets = WindowInsets.SYSTEM_BARS
     *
     * @see PaddedScreenContent for implementation details.
     */
    open val windowInsets: WindowInsets = WindowInsets.STATUS_BAR

    /** Composable content for the screen. */
    @Composable
    abstract fun ScreenContent(state: VS)

    /** Lifecycle tied to the Fragment's view. */
    override val screenLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle

    /** NavController for Compose navigation. */
    override val navController: NavController
        get() = findNavController()

    /** Host for SDK-related operations. */
    val sdkHost: SdkHost
        get() = requireActivity() as SdkHost

    /** Provides access to the root view of the composable screen. */
    override val rootView: View
        get() = view ?: throw IllegalStateException("View not inflated yet")

    /** Host for navigation actions within Compose screens. */
    fun requireNavigationHost(): NavigationHost {
        // Throws if the fragment is not attached, or ClassCastException if the host activity does
        // not implement NavigationHost.
        return requireActivity() as NavigationHost
    }

    /** Provider for accessing shared media resources. */
    fun requireMediaProvider(): MediaProvider {
        // Same contract as requireNavigationHost: the host activity must implement MediaProvider.
        return requireActivity() as MediaProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Side effects are observed from onCreate on the fragment's own lifecycle, not the view's.
        // Collection therefore survives view recreation and is set up once per fragment instance.
        super.onCreate(savedInstanceState)

        // Collect side effects while the fragment is resumed
        observeSideEffects()
    }

    /** Sets up the ComposeView and collects UI state. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Collect UI state on lifecycle
            val uiState =
                viewModel.store.observeState().rememberStateWithLifecycle()

            SydatiaTheme {
                // The Compose WindowInsets is fully qualified because this package's own
                // WindowInsets enum shares the name. The safeContent top inset combines status bar
                // and display cutout, so on a notched device this can exceed the status bar
                // height. It is read on every composition but used only by the STATUS_BAR branch.
                val screenTopPadding = androidx.compose.foundation.layout.WindowInsets.safeContent
                    .getTop(LocalDensity.current).toDp()
                // Every branch renders the same content; only the padding modifier differs.
                when (windowInsets) {
                    WindowInsets.DISPLAY_CUTOUT -> PaddedScreenContent(
                        modifier = Modifier.displayCutoutPadding(),
                        state = uiState.value,
                    )
                    // No padding at all, so content may draw under the system bars.
                    WindowInsets.NONE -> PaddedScreenContent(
                        modifier = Modifier,
                        state = uiState.value,
                    )
                    WindowInsets.NAVIGATION_BAR -> PaddedScreenContent(
                        modifier = Modifier.navigationBarsPadding(),
                        state = uiState.value,
                    )
                    WindowInsets.SYSTEM_BARS -> PaddedScreenContent(
                        modifier = Modifier.systemBarsPadding(),
                        state = uiState.value,
                    )
                    WindowInsets.STATUS_BAR -> PaddedScreenContent(
                        modifier = Modifier.padding(
                            top = screenTopPadding,
                        ),
                        state = uiState.value,
                    )
                }
            }
        }
    }

    /**
     * Wraps the screen content in a [Box] using the given [modifier], which carries the
     * padding chosen for the selected [WindowInsets] type.
     *
     * @param modifier [Modifier] applied to the container.
     * @param state The current UI state passed to [ScreenContent].
     *
     * @see WindowInsets for the list of supported system bar types.
     */
    @Composable
    fun PaddedScreenContent(
        modifier: Modifier,
        state: VS,
    ) {
        // The padding sits on this wrapper, so ScreenContent itself receives no insets and must
        // not add them again.
        Box(modifier = modifier) {
            ScreenContent(state)
        }
    }

    private fun observeSideEffects() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the fragment drops below RESUMED and
            // restarts on each resume, so onViewEffect only runs while the screen is in the
            // foreground.
            viewModel.store.observeSideEffect()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { sideEffect -> onViewEffect(sideEffect) }
        }
    }
}
