/*
 * Ad placements and formats, from banners and interstitials to pre-roll.
 */
package com.sydatia.shared.domain.config.model.ad

enum class AdvertisementType {
    BANNER,
    INTERSTITIAL,
    MIXIN,
    MIXIN_HORIZ,
    MENU_PARTNERS,
    CONTENT_PROMO,
    PRESENTED_BY,
    PRESENTED_BY_SPLASH,
    PRE_ROLL,
}
