/*
 * Models a body-content list whose items are either plain text blocks or ads, each identified by a
 * string id.
 */
package com.sydatia.shared.presentation.common

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta

sealed class TextContentItem(open val id: String) {

    data class Text(override val id: String, val text: String) : TextContentItem(id)

    data class Ad(override val id: String, val adMeta: AdvertisementMeta) : TextContentItem(id)

}
