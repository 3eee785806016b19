/*
 * Keeps one shared lazy-list item lambda that draws a progress mask as a loading row.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydatia.ui.components.core.ProgressMask

internal object ComposableSingletonsMediaListScreenKt {

    val progressItem: @Composable LazyItemScope.() -> Unit = {
        ProgressMask()
    }

}
