/*
 * Shows the current live items in a HeroBlock. A tap dispatches the clicked preview's id and media
 * type through LiveMediaClickAction.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel
import com.sydatia.ui.media.tabhost.components.HeroBlock

internal class LiveHeroContent(
    private val uiModel: LiveContentUiModel,
    private val dispatch: (MediaListContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Remembered per dispatch, so the click lambda stays the same instance across
        // recompositions until dispatch changes.
        val onClick = remember(dispatch) { LiveMediaClickAction(dispatch) }
        HeroBlock(
            items = uiModel.current,
            onClick = onClick,
        )
    }
}
