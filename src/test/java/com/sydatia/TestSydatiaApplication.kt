package com.sydatia

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import stubkeystore.AndroidKeyStoreStandIn
import stubserver.StubServer

/**
 * The host's part of the app's start under Robolectric, which loads this class in place of the
 * manifest's SydatiaApplication: the stand-ins come up, and the manifest's content providers start
 * before Application.onCreate, as Android starts them (Robolectric does not). Robolectric binds no
 * service, so Firebase's session service is not reached and its client logs an uncaught exception.
 */
class TestSydatiaApplication : SydatiaApplication() {
    override fun onCreate() {
        // Android's own handler logs an uncaught exception; without one, Crashlytics' handler ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.out.println("FATAL EXCEPTION: ${thread.name}"); e.printStackTrace(System.out) }
        AndroidKeyStoreStandIn.install()
        StubServer.start()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        super.onCreate()
    }
}
