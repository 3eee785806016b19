/*
 * Starts the app process. It sets up ThreeTen and the Koin dependency graph, then uses services
 * from that graph to start analytics, other SDKs, network watching, ads, and Airship push and
 * contacts. The three injected properties are resolved lazily the first time they are read, so
 * none of them may be touched before initKoin has run in onCreate.
 */
package com.sydatia

import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.MobileAds
import com.sydatia.di.appModule
import com.sydatia.di.fragmentsModule
import com.sydatia.di.viewModelModule
import com.sydatia.shared.initAndroidThreeTen
import com.sydatia.shared.di.initKoin
import com.sydatia.shared.di.mobilePresentationModule
import com.sydatia.util.FeatureServiceProvider
import com.sydatia.util.FirebaseAnalyticsHandler
import com.sydatia.util.NetworkConnectivityUtil
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

open class SydatiaApplication : MultiDexApplication() {
    val airship: UAirship by inject()
    val networkConnectivityUtil: NetworkConnectivityUtil by inject()
    val analytics: FirebaseAnalyticsHandler by inject()

    override fun onCreate() {
        super.onCreate()
        initAndroidThreeTen(this)
        initKoin {
            androidLogger(Level.NONE)
            androidContext(this@SydatiaApplication)
            // Load modules
            modules(appModule, fragmentsModule, mobilePresentationModule, viewModelModule)
        }
        analytics.subscribeToAppEvents()

        initializeSdks()

        networkConnectivityUtil.registerListener()

        MobileAds.initialize(this)

        // Turns on the push and contacts features in Airship's privacy manager, then enables the
        // contact component.
        airship.privacyManager.enable(PrivacyManager.FEATURE_PUSH)
        airship.privacyManager.enable(PrivacyManager.FEATURE_CONTACTS)
        airship.contact.isComponentEnabled = true
    }

    fun initializeSdks() {
        // This is a local lazy delegate that resolves when the next line reads it, so it needs
        // Koin to be started first.
        val featureServiceProvider: FeatureServiceProvider by inject()
        featureServiceProvider.initializeSdks(this)
    }
}
