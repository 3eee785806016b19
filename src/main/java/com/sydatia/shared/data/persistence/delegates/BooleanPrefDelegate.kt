/*
 * Property delegate that stores a Boolean under a fixed key in a Settings store; reads return
 * false until a value is written.
 */
package com.sydatia.shared.data.persistence.delegates

import com.russhwolf.settings.Settings
import kotlin.reflect.KProperty

class BooleanPrefDelegate(
    val settings: Settings,
    val key: String,
) {
    operator fun getValue(parent: Any, property: KProperty<*>): Boolean {
        return settings.getBoolean(key, false)
    }

    operator fun setValue(parent: Any, property: KProperty<*>, value: Boolean) {
        settings.putBoolean(key, value)
    }
}
