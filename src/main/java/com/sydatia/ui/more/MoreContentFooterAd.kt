/*
 * Draws the footer advertisement row of a lazy list: a full-width box with large top spacing that
 * centres an AdBlock built from the state's footer ad metadata.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.sydatia.R
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.extensions.padding

class MoreContentFooterAd(
    private val state: MoreContract.State,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = R.dimen.space_large)) {
            // footerAdMeta must be non-null whenever this row is shown, because the !! throws
            // otherwise.
            AdBlock(
                Modifier.align(Alignment.Center),
                state.footerAdMeta!!,
            )
        }
    }
}
