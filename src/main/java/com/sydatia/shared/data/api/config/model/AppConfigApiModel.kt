/*
 * Holds the app configuration decoded with kotlinx.serialization, covering minimum app versions,
 * ads, header and splash media, sports, push notifications, third-party settings and keys, with
 * nested API models for the structured parts.
 */
package com.sydatia.shared.data.api.config.model

import com.sydatia.shared.data.api.config.model.ads.AdTypesApiModel
import com.sydatia.shared.data.api.config.model.sport.SportApiModel
import com.sydatia.shared.data.api.config.model.thirdparty.ThirdPartyConfigApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only properties with defaults may be missing from the input; by default, nullable ones without
 * defaults must still appear, even as null. siteShortname is read from the key "siteShortName".
 */
@Serializable
data class AppConfigApiModel(
    val allAccess: AllAccessApiModel,
    val androidMinAppVersion: String,
    val defaultAdTypes: AdTypesApiModel,
    val headerImages: HeaderImagesApiModel,
    val headerImagesLinks: HeaderImagesApiModel? = null,
    val headerLogoType: String?,
    val iosMinAppVersion: String,
    val keys: ConfigKeysApiModel,
    val localUtcOffset: Long,
    val minAppVersion: String,
    val mobileAppType: String?,
    val rosterDefaultImage: String?,
    @SerialName("siteShortName")
    val siteShortname: String? = null,
    val splashImage: String?,
    val splashShowLogo: Boolean,
    val splashVideo: String?,
    val sports: List<SportApiModel>,
    val pushNotifications: PushNotificationsConfig? = null,
    val thirdParty: ThirdPartyConfigApiModel,
    val useSplashVideo: Boolean,
    val videoSource: String?,
)
