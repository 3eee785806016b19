/*
 * Uses the Firebase installation id as the device id, turning its callback Task into a suspend
 * call. On success the call resumes with the id, and on failure it rethrows the Task's exception.
 * Cancelling the coroutine does not cancel the pending Task.
 */
package com.sydatia.shared.utils

import com.google.firebase.installations.FirebaseInstallations
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DeviceUtilsImpl: DeviceUtils {

    override suspend fun getDeviceId(): String {
        return suspendCoroutine { continuation ->
            FirebaseInstallations.getInstance().id
                .addOnSuccessListener { deviceId ->
                    continuation.resume(deviceId)
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }
}
