package com.sydatia.ui.home.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sydatia.R

/**
 * STORY pill shown on top of a [StoryBlock].
 */
internal val storyBlockLambda1: @Composable BoxScope.() -> Unit = {
    ContentBlockPill(
        iconRes = R.drawable.ic_document,
        text = stringResource(R.string.tag_story).uppercase()
    )
}
