/*
 * Keeps one flag per permission feature, recording whether that feature's permission disclosure
 * has already been shown, in a single private SharedPreferences file.
 */
package com.sydatia.util

import android.content.Context
import com.sydatia.ui.permissions.models.PermissionsDisclosureKeys

class PreferenceUtils {

    companion object {
        fun isFeaturePermissionDisclosurePresented(context: Context, feature: PermissionsDisclosureKeys): Boolean {
            val sharedPref = context.getSharedPreferences(
                "com.sydatia.permissions.preferences",
                Context.MODE_PRIVATE)

            // A feature that was never marked reads as false, so its disclosure counts as not yet
            // presented.
            return sharedPref.getBoolean(
                feature.featureKey,
                false
            )
        }

        fun setPermissionDisclosurePresented(context: Context, feature: PermissionsDisclosureKeys) {
            val preferences = context.getSharedPreferences(
                "com.sydatia.permissions.preferences",
                Context.MODE_PRIVATE)
            // apply() writes asynchronously; the flag is only ever set to true here and is never
            // cleared.
            preferences.edit()
                .putBoolean(feature.featureKey, true)
                .apply()
        }
    }
}
