/*
 * Wraps the app-private SharedPreferences file with the given name as a Settings store, with no
 * encryption applied.
 */
package com.sydatia.shared.core

import android.content.Context

import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.Settings

class SettingsFactory(private val context: Context) : Settings.Factory {
    override fun create(name: String?): Settings {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).let(::AndroidSettings)
    }
}
