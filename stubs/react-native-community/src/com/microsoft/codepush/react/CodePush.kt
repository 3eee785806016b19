// Stand-in for the React Native CodePush package: no update server behind it, so the bundle packaged in the assets is always the one loaded.
package com.microsoft.codepush.react

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CodePush(
    val deploymentKey: String,
    context: Context,
    val isDebugMode: Boolean
) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    companion object {
        private const val ASSETS_BUNDLE = "assets://index.android.bundle"

        /** The app version that updates would be matched against. */
        @Volatile
        private var appVersion: String? = null

        @Volatile
        private var instanceHolder: ReactInstanceHolder? = null

        /** No update is ever downloaded, so this is the bundle packaged with the app. */
        @JvmStatic
        fun getJSBundleFile(): String = ASSETS_BUNDLE

        @JvmStatic
        fun overrideAppVersion(appVersionOverride: String) {
            appVersion = appVersionOverride
        }

        @JvmStatic
        fun setReactInstanceHolder(reactInstanceHolder: ReactInstanceHolder) {
            instanceHolder = reactInstanceHolder
        }
    }
}
