package com.sydatia.shared.domain.base.model

/**
 * Entry names are the social media keys the roster API sends.
 */
enum class SocialMediaType {
    FACEBOOK,
    TWITTER,
    INSTAGRAM,
    TIKTOK,
    SNAPCHAT,
    YOUTUBE,
    TWITCH,
    LINKEDIN,
    CAMEO,
    OPENDORSE,
    INFLCR,
    NIL_STORE,
    SHOP,
    OTHER,
}
