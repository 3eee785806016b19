/*
 * Computes a secret hash for a user: the base64 HMAC-SHA256 of the user name followed by the
 * client id, keyed with the client secret.
 */
package com.sydatia.shared.utils

import korlibs.crypto.HMAC

object HashUtils {

    private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    private const val CLIENT_ID = "YOUR_CLIENT_ID"

    fun generateSecretHash(userName: String): String {
        val message = "${userName}${CLIENT_ID}"
        return HMAC.hmacSHA256(CLIENT_SECRET.encodeToByteArray(), message.encodeToByteArray()).base64
    }
}
