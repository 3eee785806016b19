/*
 * Holds shared, empty composable lambdas; each top-level val is one instance that draws nothing
 * when invoked.
 */
package com.sydatia.ui.home.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Empty composable lambdas used by [BaseContentBlock].
 */

internal val baseContentBlockLambda1: @Composable BoxScope.() -> Unit = {}

/**
 * Differs from baseContentBlockLambda1 only in taking no BoxScope receiver.
 */
internal val baseContentBlockLambda2: @Composable () -> Unit = {}

internal val baseContentBlockLambda3: @Composable () -> Unit = {}
