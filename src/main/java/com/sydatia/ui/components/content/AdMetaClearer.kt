/*
 * Callback that drops the ad meta from the current content stream state.
 */
package com.sydatia.ui.components.content

import androidx.compose.runtime.State
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.content.ContentStreamContract

class AdMetaClearer(
    private val state: State<ContentStreamContract.State>
) : (AdvertisementMeta) -> Unit {
    override fun invoke(adMeta: AdvertisementMeta) {
        // The adMeta argument is ignored, and whatever the state holds is nulled.
        state.value.adMeta = null
    }
}
