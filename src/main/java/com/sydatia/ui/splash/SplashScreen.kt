/*
 * Renders the splash screen from a SplashContract.State and sends user actions back through the
 * dispatch callback. SplashScreen chooses one of three contents in priority order: a progress
 * mask, an error view with retry, or the normal layout built from Background, BrandLogo,
 * AuthButtons and SponsorLogo. Background chooses between video playback, driven by a
 * SplashViewModel, and a plain colour fill, and covers the video with the gradient from
 * PlayerOverlay. The composables here keep no state of their own and read only the state passed
 * in.
 */
package com.sydatia.ui.splash

import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.splash.model.SplashConfig
import com.sydatia.shared.presentation.splash.SplashContract
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.ErrorViewAlt
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.media.SydatiaPlayback
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SplashScreen(state: SplashContract.State, dispatch: (SplashContract.Action) -> Unit) {
    // The surface stays invisible until there is progress, an error or data to show
    val opacity = when {
        // With no progress, no error and null data the opacity is 0, yet the else branch below
        // still composes the background and the auth buttons, just invisibly.
        state.inProgress || state.errorMessage != null || state.data != null -> 1f
        else                                                                 -> 0f
    }
    Surface(modifier = Modifier.alpha(opacity).fillMaxSize(), color = ThemeColor.primaryAlt) {
        Box(contentAlignment = Alignment.TopStart) {
            // Progress is checked first, so an error or data present during loading stays hidden,
            // and an error hides any data.
            when {
                state.inProgress ->
                    ProgressMask(
                        modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                        color    = ThemeColor.onPrimaryAlt
                    )

                // A surface of its own, so the error's text takes a colour for the light background
                // rather than the splash surface's colour for primaryAlt.
                state.errorMessage != null ->
                    Surface(
                        modifier = Modifier.fillMaxSize()
                            .align(Alignment.Center),
                        color = ThemeColor.background,
                        contentColor = ThemeColor.onLight
                    ) { ErrorViewAlt(errorMessage = state.errorMessage!!) { dispatch(SplashContract.Action.Retry) } }

                else                       -> {
                    // Composed before the Column inside the same Box, so the logo and buttons are
                    // drawn on top of it.
                    Background(config = state.data, modifier = Modifier.fillMaxSize())
                    Column(
                        modifier = Modifier.systemBarsPadding().fillMaxSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This spacer and the one below split the free height 1.3 to 1, putting
                        // about 57% of it above the logo and 43% between the buttons and the
                        // sponsor block.
                        Spacer(modifier = Modifier.weight(1.3f))
                        if (state.data?.showLogo == true) {
                            BrandLogo()
                        }
                        Spacer(modifier = Modifier.padding(R.dimen.keyline_1))
                        if (state.showAuthButtons) {
                            AuthButtons(dispatch = dispatch)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        SponsorLogo(meta = state.adMeta)
                        Spacer(modifier = Modifier.padding(R.dimen.keyline_1))
                    }
                }
            }
        }
    }
}

@Composable
fun BrandLogo() {
    // Takes 40% of the available width, and FillWidth scales the height to keep the image's aspect
    // ratio; a null contentDescription leaves it out of accessibility.
    Image(
        painter = painterResource(R.drawable.ic_splash_logo),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(0.4f),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun AuthButtons(modifier: Modifier = Modifier, dispatch: (SplashContract.Action) -> Unit) {

    // Tapping the button dispatches ContinueAsGuest; the caller's modifier is kept and keyline_1
    // padding is added after it.
    SydatiaButton.Outline(
        text = stringResource(R.string.auth_continue_as_guest_action),
        textSize = R.dimen.text_small,
        textColor = ThemeColor.onPrimaryAlt,
        modifier = modifier.padding(dimensionResource(R.dimen.keyline_1))
    ) { dispatch(SplashContract.Action.ContinueAsGuest) }
}

@Composable
fun SponsorLogo(meta: AdvertisementMeta?) {
    // A null meta draws nothing, leaving only the surrounding spacers.
    meta?.let { AdBlock(adMeta = it) }
}

@OptIn(UnstableApi::class)
@Composable
fun Background(config: SplashConfig?, modifier: Modifier = Modifier) {
    when {
        // Video plays only when showVideo is true and a video is present; any other case,
        // including a null config, falls back to the colour fill.
        config?.showVideo == true && config.video != null -> {
            // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so
            // recomposition reuses the same SplashViewModel.
            val model = viewModel<SplashViewModel>()
            SydatiaPlayback(modifier = modifier) { player -> model.setupPlayer(player, config.video!!) }

            // Background has no container of its own, so the playback and this overlay go straight
            // into SplashScreen's Box, with the overlay drawn above the video.
            PlayerOverlay()
        }

        else                                              -> {
            Box(modifier = modifier.fillMaxSize().background(ThemeColor.primaryAlt))
        }
    }
}

@Composable
fun PlayerOverlay(modifier: Modifier = Modifier) {
    // The gradient runs from 30% to 95% opacity top to bottom, darkening the lower part of the
    // video where the buttons and sponsor block sit.
    Box(
        modifier = modifier.fillMaxSize().background(
            Brush.verticalGradient(
                listOf(
                    ThemeColor.primaryAlt.copy(alpha = .3f),
                    ThemeColor.primaryAlt.copy(alpha = .95f)
                )
            )
        )
    )
}
