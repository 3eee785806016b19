// Stand-in for the Google Mobile Ads SDK's entry point: no ad service behind it, every load answers "no fill".
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    private const val ERROR_CODE_NO_FILL = 3

    @Volatile
    private var configuration: RequestConfiguration = RequestConfiguration.Builder().build()

    val requestConfiguration: RequestConfiguration
        get() = configuration

    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        configuration = requestConfiguration
    }

    /** Ad loads finish later on the main thread, as a real request would. */
    internal fun answerNoFill(onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            onFailed(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }
}
