/*
 * Returns without reading or changing either settings store.
 */
package com.sydatia.shared.utils

import com.russhwolf.settings.Settings

fun clearKeychainOnInstall(unsecureSettings: Settings, secureSettings: Settings) {
    // no-op
}
