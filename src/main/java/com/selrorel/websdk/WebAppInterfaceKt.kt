/*
 * Derives the FileProvider authority from a fixed prefix and the app's package name.
 */
package com.selrorel.websdk

import android.content.Context

internal fun getFileProviderAuthority(context: Context): String {
    return "com.selrorel.websdk.provider_${context.packageName}"
}
