package com.sydatia.ui.components.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.core.AdBlock

/**
 * Footers drawn at the end of a list.
 */
object Footer {

    /**
     * The footer ad, centred in a full-width box; the caller's modifier sets its spacing.
     */
    @Composable
    fun Image(
        adMetaData: AdvertisementMeta,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier = modifier.fillMaxWidth()) {
            AdBlock(
                Modifier.align(Alignment.Center),
                adMetaData,
            )
        }
    }
}
