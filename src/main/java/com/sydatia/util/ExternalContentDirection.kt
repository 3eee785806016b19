/*
 * Either a prepared intent for an installed app or a plain link.
 */
package com.sydatia.util

import android.content.Intent

sealed class ExternalContentDirection {

    data class ExternalApp(val intent: Intent): ExternalContentDirection()

    data class HttpLink(val url: String): ExternalContentDirection()
}
