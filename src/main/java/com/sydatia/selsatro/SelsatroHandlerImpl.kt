/*
 * Bridges the SelsatroHandler feature to MobileSDK. launch stores the caller's callback and opens
 * SelsatroActivity with the config. initialize registers this object as the SDK's token listener,
 * so token changes reach that callback. Tokens arriving before any launch are dropped, and each
 * launch replaces the previous callback.
 */
package com.sydatia.selsatro

import android.app.Activity
import android.content.Intent
import com.selsatro.mobileSDK.MobileSDK
import com.selsatro.mobileSDK.TokenCallback
import com.sydatia.features.SelsatroHandler

class SelsatroHandlerImpl : SelsatroHandler, TokenCallback {
    @JvmField
    var onTokenCallback: ((String?) -> Unit)? = null
    override fun initialize() {
        onTokenChangedListener()
    }

    override fun launch(activity: Activity, config: String, onTokenChangeCallback: (String?) -> Unit) {
        onTokenCallback = onTokenChangeCallback
        val intent = Intent(activity, SelsatroActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("config", config)
        activity.startActivity(intent)

    }

    fun onTokenChangedListener() {
        MobileSDK.setTokenListener(this)
    }

    override fun onTokenChange(token: String?) {
        onTokenCallback?.invoke(token)
    }
}
