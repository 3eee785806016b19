/*
 * Suspending contract that yields a device identifier as a string.
 */
package com.sydatia.shared.utils

interface DeviceUtils {
    suspend fun getDeviceId(): String
}
