/*
 * Lazily builds and caches one ReactNativeHost for the process, configured with Hermes, the old
 * architecture, no developer support and CodePush's bundle file. It registers the same native
 * packages as MobileSDKActivity apart from the Firebase ones. The first caller's application is
 * captured, and later calls get the cached host whatever they pass.
 */
package com.selsatro.mobileSDK

import android.app.Application

import com.actionsheet.ActionSheetPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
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

object MobileSDKApplication {

    private var reactNativeHost: ReactNativeHost? = null

    fun getReactNativeHost(application: Application): ReactNativeHost {
        // Only the first call initialises SoLoader and builds the host; after that, the
        // application argument is ignored.
        if (reactNativeHost == null){
            SoLoader.init(application, false)
             reactNativeHost = object : DefaultReactNativeHost(application) {
                // Called by the host when it builds its instance manager. Adding the shared
                // SelsatroReactPackage here means its stored context follows whichever manager
                // created modules last.
                override fun getPackages(): List<ReactPackage> {
                    val list: MutableList<ReactPackage> = ArrayList()
                    list.add(MainReactPackage())

                    list.add(SelsatroReactPackage)
                    list.add(AsyncStoragePackage())
                    list.add(RNCMaskedViewPackage())
                    list.add(RNEncryptedStoragePackage())
                    list.add(RNGestureHandlerPackage())
                    list.add(SafeAreaContextPackage())
                    list.add(RNCWebViewPackage())
                    list.add(ActionSheetPackage())
                    list.add(SelectContactPackage())
                    list.add(WalletManagerPackage())
                    list.add(CodePush("CODEPUSH_DEPLOYMENT_KEY",application, false))
                    return list
                }

                // With developer support off, this file decides which bundle is loaded, rather
                // than the main module name below.
                override fun getJSBundleFile(): String {
                    return CodePush.getJSBundleFile()
                }

                override val isHermesEnabled: Boolean = true

                override fun getJSMainModuleName(): String {
                    return "assets/index.android.bundle"
                }

                override fun getUseDeveloperSupport(): Boolean {
                    return false
                }

                override val isNewArchEnabled: Boolean = false
            }
        }
        // Non-null here, because the branch above assigns it on the first call.
        return reactNativeHost as ReactNativeHost
    }

}
