/*
 * Shows the personnel detail screen inside a fragment. Navigation arguments become the store
 * parameters given to the injected view model. The Compose screen renders each state and sends
 * user actions back through dispatchViewAction. Navigate side effects become fragment navigation
 * or external content requests. External content directions from the view model's launcher are
 * collected after the view is created and handled only while the fragment is resumed, either by
 * starting an activity or by opening a URL.
 */
package com.sydatia.ui.roster.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract.Screen
import com.sydatia.util.ExternalContentDirection
import com.sydatia.util.launchUrl
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonnelDetailFragment :
    BaseComposeFragment<
        PersonnelDetailContract.State,
        PersonnelDetailContract.Action,
        PersonnelDetailContract.SideEffect,
        PersonnelDetailViewModel,
    >() {
    val args: PersonnelDetailFragmentArgs by navArgs()

    override val windowInsets = WindowInsets.NONE

    /**
     * The lambda runs lazily on first access to viewModel, so the navigation arguments are read
     * only then. The arguments are positional, so their order must match the PersonnelStoreParams
     * constructor.
     */
    override val viewModel: PersonnelDetailViewModel by viewModel {
        parametersOf(
            PersonnelDetailContract.PersonnelStoreParams(
                args.personnelType,
                args.personnelId,
                args.rosterId,
                args.personnelRosterId,
                args.sportShortName,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed.
        // flowWithLifecycle also stops collection below RESUMED and restarts it each time the
        // fragment resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.externalContentLauncher
                .observeExternalContentDirections()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { handleExternalDirection(it) }
        }
    }

    @Composable
    override fun ScreenContent(state: PersonnelDetailContract.State) {
        PersonnelDetailScreen(
            state,
            ::dispatchViewAction,
        )
    }

    override fun onViewEffect(effect: PersonnelDetailContract.SideEffect) {
        when (effect) {
            is PersonnelDetailContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun handleNavigation(screen: Screen) {
        // Screen types without a branch fall into else and are ignored, so a new Screen subtype
        // does nothing until a branch is added here.
        when (screen) {
            is Screen.Previous -> navigateBack()
            is Screen.SeasonPicker -> {
                navigate(
                    PersonnelDetailFragmentDirections.toSeasons(),
                )
            }
            is Screen.SocialMedia -> {
                // The launch is tied to the view lifecycle, so the request is cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.externalContentLauncher.launchExternalContent(
                        screen.url,
                        screen.type,
                    )
                }
            }
            is Screen.Story -> {
                navigate(
                    PersonnelDetailFragmentDirections.toStory(screen.storyId),
                )
            }
            is Screen.SocialMediaList -> {
                navigate(
                    PersonnelDetailFragmentDirections.toPlayerSocials(),
                )
            }
            else -> Unit
        }
    }

    /**
     * An external app direction starts its prepared intent directly, while an HTTP link is passed
     * to launchUrl.
     */
    private fun handleExternalDirection(direction: ExternalContentDirection) {
        when (direction) {
            is ExternalContentDirection.ExternalApp -> {
                startActivity(direction.intent)
            }
            is ExternalContentDirection.HttpLink -> {
                launchUrl(direction.url)
            }
        }
    }
}
