/*
 * Property delegate that stores a Long under a fixed key; reads return 0L when unset, so a
 * timestamp kept here reads as zero before its first write.
 */
package com.sydatia.shared.data.persistence.delegates

import com.russhwolf.settings.Settings
import kotlin.reflect.KProperty

class LongPrefDelegate(
    val settings: Settings,
    val key: String,
) {
    operator fun getValue(parent: Any, property: KProperty<*>): Long {
        return settings.getLong(key, 0L)
    }

    operator fun setValue(parent: Any, property: KProperty<*>, value: Long) {
        settings.putLong(key, value)
    }
}
