/*
 * Treats a URL as universal when it contains the configured domain, and a null domain gives false.
 */
package com.sydatia.shared.utils

import com.sydatia.shared.core.model.AppConstants

fun isUniversalLink(url: String): Boolean {
    return AppConstants.selsatroDomain?.let {
        return url.contains(it)
    } ?: false
}
