/*
 * Creates Settings stores backed by EncryptedSharedPreferences, so each named store encrypts its
 * keys and values under a master key built once per factory.
 */
package com.sydatia.shared.core

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.Settings

class EncryptedSettingsFactory(private val context: Context) : Settings.Factory {

    /**
     * AES-256 GCM master key usable without user authentication, so stores open without an unlock
     * prompt.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .setUserAuthenticationRequired(false)
        .build()

    /**
     * A null name throws NullPointerException from the !! assertion.
     */
    override fun create(name: String?): Settings {
        return EncryptedSharedPreferences.create(
            context,
            name!!,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ).let(::AndroidSettings)
    }
}
