package com.sydatia.ui.home.components

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/*
 * Composable lambda singletons for [InstagramBlock] fallback composables.
 * Both SubcomposeAsyncImage states show the fallback image.
 * @property instagramBlockLambda1 Loading state
 * @property instagramBlockLambda2 Error state
 */
internal val instagramBlockLambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { FallbackImage() }

/**
 * Error shows the same fallback image as Loading, so a failed load looks the same as one still in
 * progress.
 */
internal val instagramBlockLambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { FallbackImage() }
