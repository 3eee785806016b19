/*
 * Draws one fan type entry by index, using that string as the title, then adds a spacer padded at
 * the start by the large space dimension, so consecutive entries are separated.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.sydatia.R
import com.sydatia.ui.extensions.padding

internal class FanTypeRowItem(private val items: List<String>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        FanTypeItem(title = items[index])
        Spacer(
            modifier = Modifier
                .padding(start = R.dimen.space_large)
        )
    }

}
