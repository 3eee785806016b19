package com.sydatia.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.sydatia.shared.domain.base.model.SocialMediaType

/**
 * Maps social media types to the external apps that open them and tells whether such an app is
 * installed. The package names are the constants in PackageUtilsKt.
 */
class PackageUtils(private val context: Context) {

    /**
     * OTHER has no app of its own and gives null.
     */
    fun mapComponentTypeToPackageName(type: SocialMediaType): String? = when (type) {
        SocialMediaType.YOUTUBE -> PackageUtilsKt.YOUTUBE_PACKAGE
        SocialMediaType.INSTAGRAM -> PackageUtilsKt.INSTAGRAM_PACKAGE
        SocialMediaType.NIL_STORE -> PackageUtilsKt.NILSTORE_PACKAGE
        SocialMediaType.SHOP -> PackageUtilsKt.SHOP_PACKAGE
        SocialMediaType.TIKTOK -> PackageUtilsKt.TIKTOK_PACKAGE
        SocialMediaType.TWITTER -> PackageUtilsKt.TWITTER_PACKAGE
        SocialMediaType.FACEBOOK -> PackageUtilsKt.FACEBOOK_PACKAGE
        SocialMediaType.CAMEO -> PackageUtilsKt.CAMEO_PACKAGE
        SocialMediaType.SNAPCHAT -> PackageUtilsKt.SNAPCHAT_PACKAGE
        SocialMediaType.TWITCH -> PackageUtilsKt.TWITCH_PACKAGE
        SocialMediaType.OPENDORSE -> PackageUtilsKt.OPENDORSE_PACKAGE
        SocialMediaType.LINKEDIN -> PackageUtilsKt.LINKEDIN_PACKAGE
        SocialMediaType.INFLCR -> PackageUtilsKt.INFLCR_PACKAGE
        SocialMediaType.OTHER -> null
    }

    /**
     * False for a null name or a package the package manager does not know.
     */
    fun isAppInstalled(packageName: String?): Boolean {
        if (packageName == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * True when packageName has an activity that takes intent as startActivity would deliver it.
     */
    fun canOpen(intent: Intent, packageName: String?): Boolean {
        if (packageName == null) return false
        return context.packageManager
            .queryIntentActivities(Intent(intent).setPackage(packageName), PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }
}
