/*
 * Boots a React Native runtime for the app. The host built here lists the native packages the
 * JavaScript can call, takes its script bundle from CodePush, and runs on Hermes without the new
 * architecture. onCreate gets the native library loader ready and fixes the app version that
 * CodePush reports.
 */
package com.selsatro.mobileSDK

import android.app.Application

import com.actionsheet.ActionSheetPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativewalletmanager.WalletManagerPackage
import com.streem.selectcontact.SelectContactPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage

import org.reactnative.maskedview.RNCMaskedViewPackage

class SelsatroSDKMainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // React Native calls this when it builds its instance, and each package adds native
        // modules or views. CodePush gets the Application from this host so it can store updates,
        // with debug mode turned off.
        override fun getPackages(): List<ReactPackage> =
            mutableListOf<ReactPackage>(
                MainReactPackage(),
                SelsatroReactPackage,
                AsyncStoragePackage(),
                RNCMaskedViewPackage(),
                RNEncryptedStoragePackage(),
                RNGestureHandlerPackage(),
                SafeAreaContextPackage(),
                RNCWebViewPackage(),
                ActionSheetPackage(),
                SelectContactPackage(),
                WalletManagerPackage(),
                CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", getApplication(), false))
        // Returns the path of the newest installed CodePush update, or the bundle shipped in the
        // APK if none is installed.
        override fun getJSBundleFile(): String {
          return CodePush.getJSBundleFile()
        }

        override fun getJSMainModuleName(): String = "SelsatroSDK"

        // Set to false, so no development server is used and the script always comes from
        // getJSBundleFile.
        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false
        override val isHermesEnabled: Boolean = true
      }

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()

    // Gets native loading ready before React Native loads its libraries.
    SoLoader.init(this, false)

    CodePush.overrideAppVersion("5.2")
  }
}
