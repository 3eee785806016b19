/*
 * Registers the SDK's two native modules with React Native and keeps the context they were created
 * with, so MobileSDK can reach SelsatroSDKAndroidUtils from outside React. As a singleton it is
 * shared by every instance manager that adds it, and each createNativeModules call replaces the
 * stored context.
 */
package com.selsatro.mobileSDK

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

object SelsatroReactPackage : ReactPackage {
    /**
     * Unset until createNativeModules first runs, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReactContext: ReactApplicationContext
        private set

    fun createJSModules(): List<Class<out JavaScriptModule>> {
        return emptyList()
    }

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        mReactContext = reactContext
        val myNativeModules: MutableList<NativeModule> = ArrayList()
        myNativeModules.add(SelsatroReactBridge(reactContext))
        myNativeModules.add(SelsatroSDKAndroidUtils(reactContext))
        return myNativeModules
    }
}
