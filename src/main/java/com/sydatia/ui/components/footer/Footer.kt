package com.sydatia.ui.components.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
<<<<<<< HEAD
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.core.AdBlock

/**
 * Footers drawn at the end of a list.
=======
import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.extensions.padding

/**
 * Bottom-of-list blocks.
>>>>>>> ui7a
 */
object Footer {

    /**
<<<<<<< HEAD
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
=======
     * The footer ad of adMetaData, centred across the width.
     */
    @Composable
    fun Image(
        modifier: Modifier = Modifier,
        adMetaData: AdvertisementMeta,
    ) = Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = R.dimen.space_large),
        contentAlignment = Alignment.Center,
    ) {
        AdBlock(adMeta = adMetaData)
>>>>>>> ui7a
    }
}
