/*
 * Shows the sport links screen in a dialog fragment whose view model is built for the sportId
 * navigation argument. The screen sends user actions back through dispatchViewAction. Side effects
 * from the view model either close the dialog or open a URL.
 */
package com.sydatia.ui.team.sportlinks

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.sports.SportLinksContract
import com.sydatia.util.launchUrl
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SportLinksFragment : BaseComposeDialogFragment<SportLinksContract.State, SportLinksContract.Action, SportLinksContract.SideEffect, SportLinksViewModel>() {
    val args: SportLinksFragmentArgs by navArgs()

    /**
     * Koin injects lazily, so args is only read when the view model is first used.
     */
    override val viewModel: SportLinksViewModel by inject { parametersOf(args.sportId) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The rounded corners go on the parent container, not on the Compose view itself.
        val containerLayout = view.parent as View
        setDialogRoundedCorners(containerLayout)
        setDialogHeight(0.5f)
    }

    @Composable
    override fun ScreenContent(state: SportLinksContract.State) {
        SportLinksScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SportLinksContract.SideEffect) {
        when (effect) {
            SportLinksContract.SideEffect.Dismiss -> {
                navigateBack()
            }
            is SportLinksContract.SideEffect.OpenUrl -> {
                launchUrl(effect.url)
            }
        }
    }
}
