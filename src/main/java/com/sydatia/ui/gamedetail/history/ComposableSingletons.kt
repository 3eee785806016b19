package com.sydatia.ui.gamedetail.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.ui.extensions.padding

/**
 * Kept in an object so every use shares one lambda instance rather than creating a new one per
 * composition.
 */
internal object ComposableSingletonsGameHistoryContent {
    // Trailing spacer item that keeps the bottom padding under the history list
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        // The spacer draws nothing, so the item's height comes only from the padding
        // modifier.
        Spacer(
            Modifier.padding(bottom = R.dimen.game_detail_bottom_padding),
        )
    }
}
