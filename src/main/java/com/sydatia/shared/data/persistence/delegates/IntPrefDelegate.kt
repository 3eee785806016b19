/*
 * Property delegate that stores an Int under a fixed key in a Settings store; reads return 0 until
 * a value is written.
 */
package com.sydatia.shared.data.persistence.delegates

import com.russhwolf.settings.Settings
import kotlin.reflect.KProperty

class IntPrefDelegate(
    val settings: Settings,
    val key: String,
) {
    operator fun getValue(parent: Any, property: KProperty<*>): Int {
        return settings.getInt(key, 0)
    }

    operator fun setValue(parent: Any, property: KProperty<*>, value: Int) {
        settings.putInt(key, value)
    }
}
