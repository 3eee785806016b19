/*
 * Lets the host app show the React Native screen, either as its own activity or as a fragment, and
 * trade messages with the JavaScript side. Outgoing events go through the SelsatroSDKAndroidUtils
 * module, looked up on the context that SelsatroReactPackage stores when React creates its
 * modules, so those calls need React to be running first. Replies from JavaScript come back
 * through that module into the token listener and the user-choice callback. Each of these is a
 * single slot that the next set overwrites.
 */
package com.selsatro.mobileSDK

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.facebook.react.ReactFragment
import com.facebook.react.bridge.ReactApplicationContext

import java.lang.ref.WeakReference

object MobileSDK {
    const val INSTALLED_VERSION = "5.2.0"
    private var mReactApplicationContext: WeakReference<ReactApplicationContext>? = null
    private var myActivityReference: WeakReference<Activity>? = null
    private var listener: TokenCallback? = null
    private var userChoiceCallback: UserChoiceCallback? = null
    fun setReactApplicationContext(context: ReactApplicationContext) {
        mReactApplicationContext = WeakReference(context)
    }

    fun setToken(token: String?) {
        listener?.onTokenChange(token)
    }

    @JvmStatic
    fun startSelsatroActivity(activity: Activity?, configString: String?) {
        if (activity == null) {
            Log.e("MobileSDK", "activity can't be null. returning.")
            return
        }
        // Writes the shared companion field that MobileSDKActivity.onCreate reads, so it must
        // happen before startActivity; the new instance itself is thrown away.
        MobileSDKActivity().setConfigString(configString)
        val activityIntent = Intent(activity, MobileSDKActivity::class.java)
        activity.startActivity(activityIntent)
        // Handler() binds to the calling thread's Looper, so the caller must be on a thread that
        // has one; the back-button call runs 5000 ms after launch.
        val handler = Handler()
        handler.postDelayed({
            SelsatroReactBridge.sendEnableBackButton()
        }, 5000)
    }

    @JvmStatic
    fun getSelsatroFragment(activity: AppCompatActivity, configString: String): Fragment {
        // Hides the host's action bar as a side effect, then passes the same component name and
        // launch options that the activity path uses.
        val actionBar = activity.supportActionBar
        actionBar?.hide()
        val launchOptions = Bundle()
        launchOptions.putString("configString", configString)
        launchOptions.putString("installedVersion", INSTALLED_VERSION)
        return ReactFragment.Builder()
            .setComponentName("SelsatroSDK")
            .setLaunchOptions(launchOptions)
            .setFabricEnabled(false)
            .build()
    }

    @JvmStatic
    fun navAwayFromPac(callback: UserChoiceCallback) {
        // mReactContext is lateinit. Reading it before SelsatroReactPackage.createNativeModules
        // has run throws.
        val reactContext = SelsatroReactPackage.mReactContext
        val mModule = reactContext.getNativeModule(SelsatroSDKAndroidUtils::class.java)
        // If the module lookup returns null, no event is sent, but the callback below is still
        // stored.
        mModule?.emitEvent(
            "navAwayEvent",
            "message from canNavAway on Tab Pressed"
        )

        //reset callback after every tab selection
        userChoiceCallback = callback
    }

    fun setMyActivityWeakReference(myActivityReference: Activity?) {
        MobileSDK.myActivityReference = WeakReference(myActivityReference)
    }

    fun dismissReactNativeActivity() {
        // Needs setMyActivityWeakReference to have run, which MobileSDKActivity.onCreate does, or
        // the !! throws; finish is posted to the main looper because JavaScript calls arrive on a
        // non-UI thread.
        if (myActivityReference!!.get() != null) {
            Handler(Looper.getMainLooper()).post { myActivityReference!!.get()!!.finish() }
        }
    }

    @JvmStatic
    fun appLaunched() {
        val reactContext = SelsatroReactPackage.mReactContext
        val mModule = reactContext.getNativeModule(SelsatroSDKAndroidUtils::class.java)
        mModule?.emitEvent("AppLaunchedEvent", "")
    }

    @JvmStatic
    fun setTokenListener(listener: TokenCallback) {
        MobileSDK.listener = listener
    }

    internal fun getUserChoiceCallback(): UserChoiceCallback? {
        return userChoiceCallback
    }

    internal fun setUserChoiceCallback(userChoiceCallback: UserChoiceCallback?) {
        MobileSDK.userChoiceCallback = userChoiceCallback
    }
}
