package com.sydatia.ui.media.tabhost.navigation

import com.sydatia.ui.components.navigation.model.TabRoute

enum class MediaListTabRoute : TabRoute {
    PODCAST,
    YOUTUBE,
    AUDIO,
    VIDEO,
    MEDIA,
}
