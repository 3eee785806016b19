/*
 * Turns navigation items into tab UI models, marking which one is selected and adjusting one
 * title.
 */
package com.sydatia.shared.presentation.mediatab

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.presentation.mediatab.model.MediaTabUiModel
import com.sydatia.shared.utils.UUID

class MediaTabMapper {

    fun mapMediaTabs(navItems: List<MediaNavigationItem>, selectedMediaType: MediaType) =
        navItems.map {
            // A new random id is made on every mapping, so tab ids differ after each reload.
            val guid = UUID.randomUUIDAsString()
            val isSelected = selectedMediaType == it.mediaType
            // The comparison ignores case, so "Podcast" or "PODCAST" becomes "podcasts".
            val title = if(it.title.lowercase() == "podcast") "podcasts" else it.title
            MediaTabUiModel(guid, isSelected, title, it.mediaType)
        }
}
