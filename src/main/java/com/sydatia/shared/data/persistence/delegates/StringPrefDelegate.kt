/*
 * Property delegate for a nullable String under a fixed key; reads return null when the key is
 * unset.
 */
package com.sydatia.shared.data.persistence.delegates

import com.russhwolf.settings.Settings
import kotlin.reflect.KProperty

class StringPrefDelegate(
    val settings: Settings,
    val key: String,
) {
    operator fun getValue(parent: Any, property: KProperty<*>): String? {
        return settings.getStringOrNull(key)
    }

    operator fun setValue(parent: Any, property: KProperty<*>, value: String?) {
        // Writing null removes the key instead of storing anything, so the next read returns null
        // again.
        if (value == null) {
            settings.remove(key)
        } else {
            settings.putString(key, value)
        }
    }
}
