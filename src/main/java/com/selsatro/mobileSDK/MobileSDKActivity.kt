/*
 * Runs the React Native app "SelsatroSDK" in a standalone activity. onCreate builds a private
 * ReactInstanceManager with Hermes, the CodePush bundle and the native packages, then mounts it in
 * a ReactRootView. After that, back presses, pause, resume, destroy and activity results are
 * forwarded to that manager. Permission requests go through a ReactActivityDelegate, and the
 * JavaScript-side listener is kept until it reports that it has handled a result. Launch options
 * come from the companion configString, which the caller sets before the activity starts, and
 * onCreate registers the activity with MobileSDK so that JavaScript can close it.
 */
package com.selsatro.mobileSDK

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.actionsheet.ActionSheetPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativewalletmanager.WalletManagerPackage
import com.streem.selectcontact.SelectContactPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage

import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingPackage

import org.reactnative.maskedview.RNCMaskedViewPackage

class MobileSDKActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null
    private var mDelegate: ReactActivityDelegate? = null
    private var mPermissionListener: PermissionListener? = null

    /**
     * Keeps the listener so onRequestPermissionsResult can hand it the outcome; mDelegate is only
     * non-null once onCreate has run.
     */
    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        mPermissionListener = listener
        mDelegate!!.requestPermissions(permissions, requestCode, listener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mDelegate!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A true return means the listener consumed the result, so it is dropped; on false it
        // stays for later results.
        if (mPermissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
            mPermissionListener = null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null discards any saved state, so the framework restores nothing and the React
        // view is rebuilt from launch options every time.
        super.onCreate(null)

        // Must run before the instance manager loads React's native libraries.
        SoLoader.init(this, false /* native exopackage */)
        // Fixes the app version CodePush uses to match releases, independent of the host app's own
        // version name.
        CodePush.overrideAppVersion("5.2")
        mReactRootView = ReactRootView(this)
        // SelsatroReactPackage is a shared object, so building this manager later replaces the
        // context MobileSDK uses to reach JavaScript. The manager starts at BEFORE_CREATE and only
        // reaches resumed through onResume below.
        mReactInstanceManager = ReactInstanceManager.builder()
            .setApplication(application)
            .setBundleAssetName("index.android.bundle")
            .addPackage(MainReactPackage())
            .addPackage(
                CodePush(
                    "CODEPUSH_DEPLOYMENT_KEY",
                    applicationContext,
                    false
                )
            )
            .setJSBundleFile(CodePush.getJSBundleFile())
            .addPackage(SelsatroReactPackage)
            .addPackage(AsyncStoragePackage())
            .addPackage(RNCMaskedViewPackage())
            .addPackage(RNEncryptedStoragePackage())
            .addPackage(RNGestureHandlerPackage())
            .addPackage(SafeAreaContextPackage())
            .addPackage(RNCWebViewPackage())
            .addPackage(ActionSheetPackage())
            .addPackage(SelectContactPackage())
            .addPackage(WalletManagerPackage())
            .addPackage(ReactNativeFirebaseAppPackage())
            .addPackage(ReactNativeFirebaseMessagingPackage())
            .setJavaScriptExecutorFactory(HermesExecutorFactory())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
            .build()

        // The null component name means this delegate is used here only to route permission calls.
        mDelegate = ReactActivityDelegate(this,null)
        val launchOptions = Bundle()
        // Set by MobileSDK.startSelsatroActivity before the intent was sent. It stays null if that
        // was skipped.
        launchOptions.putString("configString", configString)
        launchOptions.putString("installedVersion", MobileSDK.INSTALLED_VERSION)
        // The component name must match the one registered on the JavaScript side and in
        // MobileSDK.getSelsatroFragment.
        mReactRootView!!.startReactApplication(
            mReactInstanceManager,
            "SelsatroSDK",
            launchOptions
        )
        // Gives CodePush this activity's manager so it can reach it when it reloads a bundle.
        CodePush.setReactInstanceHolder { mReactInstanceManager as ReactInstanceManager }

        setContentView(mReactRootView)
        // Stored weakly, so this reference does not keep a finished activity alive.
        MobileSDK.setMyActivityWeakReference(this)
    }

    /**
     * React calls this when JavaScript does not handle back, falling through to the system
     * default.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Back goes to JavaScript first; the system handling applies only if no manager exists.
     */
    override fun onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostPause(this)
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to native modules that launched other activities; the !! assumes
        // onCreate has completed.
        mReactInstanceManager!!.onActivityResult(this, requestCode, resultCode, data)
    }

    public override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostResume(this, this)
        }
    }

    /**
     * Detaches the host, unmounts the view, then destroys the manager that this activity alone
     * built.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostDestroy(this)
        }
        if (mReactRootView != null) {
            mReactRootView!!.unmountReactApplication()
        }
        mReactInstanceManager?.destroy()
    }

    companion object {
        /**
         * One value shared by every instance; it persists across launches until the next
         * setConfigString.
         */
        var configString: String? = null
    }

    /**
     * Writes the shared static, so any instance, even a throwaway one, works as the receiver.
     */
    fun setConfigString(configString: String?) {
        MobileSDKActivity.configString = configString
    }
}
