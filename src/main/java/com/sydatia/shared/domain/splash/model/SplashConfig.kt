/*
 * Splash settings; the video plays only when showVideo is true and video is non-null.
 */
package com.sydatia.shared.domain.splash.model

data class SplashConfig(
    val showVideo: Boolean,
    val video: String?,
    val showLogo: Boolean,
    val logo: String?
) {
    fun canShowSplashVideo() : Boolean {
        return this.showVideo && (this.video != null)
    }
}
