/*
 * Holds the base profile URLs that mapSocialMediaUrls appends a username to. Each constant ends
 * with its separator ("/", "@" or a path), so plain concatenation produces the full link without
 * adding anything.
 */
@file:JvmName("RosterRepositoryMapperKt")

package com.sydatia.shared.domain.roster

const val TIKTOK_USER_URL = "https://www.tiktok.com/@"

const val INSTAGRAM_USER_URL = "https://www.instagram.com/"

const val TWITTER_USER_URL = "https://twitter.com/"

const val FACEBOOK_USER_URL = "https://www.facebook.com/"

const val SNAPCHAT_USER_URL = "https://www.snapchat.com/add/"

const val CAMEO_USER_URL = "https://www.cameo.com/"

const val YOUTUBE_USER_URL = "https://www.youtube.com/user/"

const val TWITCH_USER_URL = "https://www.twitch.tv/"

const val OPENDORSE_USER_URL = "https://www.opendorse.com/profile/"

const val LINKEDIN_USER_URL = "https://www.linkedin.com/feed/"

const val INFLCR_USER_URL = "https://nil.inflcr.com/"

/**
 * Used for keys containing "NIL STORE"; the username is appended as a collection path under the
 * store host.
 */
const val NIL_STORE_USER_URL = "https://store.athletics.example/collections/"

// Shop subdomain of the athletics site host
val SHOP_USER_URL = "https" +
    "://shop." +
    "https://athletics.example".replace("https://", "") +
    "/"
