/*
 * Groups footer composables. Image wraps AdBlock in a Box that fills the width and adds vertical
 * padding from the space_large dimension resource, passed as a resource id to this project's
 * padding extension.
 */
package com.sydatia.ui.components.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.extensions.padding

/**
 * Bottom-of-list blocks.
 */
object Footer {

    /**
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
        // Sole child; contentAlignment centres it inside the padded box.
        AdBlock(adMeta = adMetaData)
    }
}
