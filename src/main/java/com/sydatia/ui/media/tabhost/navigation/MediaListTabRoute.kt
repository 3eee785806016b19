/*
 * Media list tab routes; each carries the MediaType of the same name, five in all.
 */
package com.sydatia.ui.media.tabhost.navigation

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.ui.components.navigation.model.TabRoute

enum class MediaListTabRoute(val mediaType: MediaType) : TabRoute {
    PODCAST(MediaType.PODCAST),
    YOUTUBE(MediaType.YOUTUBE),
    AUDIO(MediaType.AUDIO),
    VIDEO(MediaType.VIDEO),
    MEDIA(MediaType.MEDIA),
}
