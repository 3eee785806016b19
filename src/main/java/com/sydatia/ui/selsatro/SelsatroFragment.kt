/*
 * Shows the Selsatro options screen as a centered Compose dialog backed by SelsatroViewModel.
 * Screen actions go to the view model through dispatchViewAction, and its side effects come back
 * through onViewEffect.
 */
package com.sydatia.ui.selsatro

import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeCenteredDialogFragment
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.main.MainContract
import com.sydatia.shared.presentation.selsatro.SelsatroOptionsContract
import com.sydatia.ui.main.MainActivity
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelsatroFragment :
    BaseComposeCenteredDialogFragment<
            SelsatroOptionsContract.State,
            SelsatroOptionsContract.Action,
            SelsatroOptionsContract.SideEffect,
            SelsatroViewModel,
            >() {

    /**
     * Koin resolves the view model and scopes it to this fragment.
     */
    override val viewModel: SelsatroViewModel by viewModel()

    @Composable
    override fun ScreenContent(state: SelsatroOptionsContract.State) {
        // When the "nav_parent" argument is missing or isn't HOME, dismissing only pops the
        // dialog.
        SelsatroScreen(
            dispatch = ::dispatchViewAction,
            onDismiss = {
                // Opened by the main screen (Tickets tab or link), not by More's menu: the main
                // screen restores the tab in use before it
                if (arguments?.getSerializable("nav_parent") == NavParent.HOME) {
                    (activity as? MainActivity)?.dispatchViewAction(MainContract.Action.TicketsCancelClicked)
                }
                navController.popBackStack()
            },
        )
    }

    override fun onViewEffect(effect: SelsatroOptionsContract.SideEffect) {
        // Any other side effect is ignored while this dialog is shown.
        when (effect) {
            is SelsatroOptionsContract.SideEffect.WebView -> {
                // The dialog is popped first, so the URL opens with it already gone from the back
                // stack.
                navController.popBackStack()
                launchUrl(effect.url)
            }
            is SelsatroOptionsContract.SideEffect.LaunchSdk -> {
                // As with WebView, the dialog leaves the back stack before the SDK launches with
                // the config from the effect.
                navController.popBackStack()
                sdkHost.launchSelsatro(effect.config)
            }
            else -> Unit
        }
    }
}
