package com.selsatro.mobileSDK

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule

import java.lang.ref.WeakReference

/**
 * Native module through which native code tells the React side of changes in the host app.
 */
class SelsatroReactBridge(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(
        reactContext
    ) {

    init {
        // The most recent React instance receives the events.
        bridgeContext = WeakReference(reactContext)
    }

    override fun getName(): String {
        return "SelsatroReactBridge"
    }

    companion object {
        private var bridgeContext: WeakReference<ReactApplicationContext>? = null

        /**
         * Lets JS show its back button. Dropped when no React instance has built this module yet.
         */
        @JvmStatic
        fun sendEnableBackButton() {
            val reactContext = bridgeContext?.get() ?: return
            reactContext
                .getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                )
                .emit(
                    "enableBackButtonEvent", true
                )
        }
    }
}
