// Stand-in for the Airship SDK's privacy manager: the enabled features are kept in memory.
package com.urbanairship

class PrivacyManager {
    private var enabledFeatures = FEATURE_NONE

    @Synchronized
    fun enable(vararg features: Int) {
        features.forEach { enabledFeatures = enabledFeatures or it }
    }

    @Synchronized
    fun isEnabled(feature: Int): Boolean = enabledFeatures and feature == feature

    companion object {
        const val FEATURE_NONE = 0
        const val FEATURE_PUSH = 1
        const val FEATURE_CONTACTS = 1 shl 1
    }
}
