/*
 * Koin module that supplies Android-backed singletons: a SQLDelight database on a local file, the
 * Ktor Android HTTP engine, plain and encrypted Settings told apart by qualifier names, a string
 * resolver and device utilities; each is built lazily on first request and then reused.
 */
package com.sydatia.shared

import android.app.Application
import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen
import com.russhwolf.settings.Settings
import com.sydatia.db.SydatiaDb
import com.sydatia.shared.core.EncryptedSettingsFactory
import com.sydatia.shared.core.SettingsFactory
import com.sydatia.shared.data.local.AndroidStringResolver
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.di.DatabaseWrapper
import com.sydatia.shared.utils.DeviceUtils
import com.sydatia.shared.utils.DeviceUtilsImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun platformModule(): Module = module {
    single<DatabaseWrapper> {
        val dbPath = "common.db"  
        // Needs a Context already registered in Koin; the schema creates the tables when the file
        // is first opened.
        val driver = AndroidSqliteDriver(SydatiaDb.Schema, get<Context>(), dbPath)
        DatabaseWrapper(SydatiaDb(driver))
    }

    // Ktor engine backed by the Android HTTP client
    single<HttpClientEngine> {
        Android.create()
    }

    // Both bindings share the Settings type, so callers must ask for "settings" or
    // "secure_settings" by name.
    single<Settings>(named("settings")) { SettingsFactory(get<Context>()).create(PREFS_NAME) }
    single<Settings>(named("secure_settings")) { EncryptedSettingsFactory(get<Context>()).create(PREFS_ENC_NAME) }
    single<StringResolver> { AndroidStringResolver(get<Context>()) }
    single<DeviceUtils> { DeviceUtilsImpl() }
}

/**
 * Call once at app start, before any ThreeTen date-time use.
 */
fun initAndroidThreeTen(application: Application) {
    AndroidThreeTen.init(application)
}

/**
 * Renaming either file name makes previously saved values unreachable.
 */
const val PREFS_NAME = "sydatia-prefs"
const val PREFS_ENC_NAME = "sydatia-enc-prefs"
