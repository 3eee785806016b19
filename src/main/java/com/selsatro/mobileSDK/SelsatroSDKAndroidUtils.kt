/*
 * Native module, exposed to JavaScript as "SelsatroSDKAndroidUtils", that carries messages both
 * ways. JavaScript calls exitApp, storeToken and receiveResponseFromJS to reach MobileSDK, and
 * native code calls emitEvent to push device events to JavaScript listeners.
 */
package com.selsatro.mobileSDK

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

@ReactModule(name = "SelsatroSDKAndroidUtils")
class SelsatroSDKAndroidUtils(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(
        reactContext
    ) {

    override fun getName(): String {
        return "SelsatroSDKAndroidUtils"
    }

    @ReactMethod
    fun exitApp() {
        MobileSDK.dismissReactNativeActivity()
    }

    @ReactMethod
    fun storeToken(token: String?) {
        MobileSDK.setToken(token)
    }

    /**
     * Not a ReactMethod, so only native code calls it; it needs a live JavaScript instance to
     * reach the event emitter.
     */
    fun emitEvent(eventName: String, eventMessage: String?) {
        println("emitEvent was called $eventName")
        reactApplicationContext
            .getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
            )
            .emit(
                eventName, eventMessage
            )
    }

    /**
     * Answers the callback that navAwayFromPac stored, then clears it, so a second response
     * without a new tab press does nothing.
     */
    @ReactMethod
    fun receiveResponseFromJS(userResponse: Boolean) {
        val callback = MobileSDK.getUserChoiceCallback()
        callback?.onChoiceMade(userResponse)

        //reset callback after every tab selection
        MobileSDK.setUserChoiceCallback(null)
    }
}
