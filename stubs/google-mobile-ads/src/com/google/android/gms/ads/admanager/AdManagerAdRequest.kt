// Stand-in for the Google Mobile Ads SDK's Ad Manager request: the custom targeting it carries.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(val customTargeting: Map<String, String>) {
    class Builder {
        private val customTargeting = LinkedHashMap<String, String>()

        fun addCustomTargeting(key: String, value: String): Builder = also { customTargeting[key] = value }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(customTargeting.toMap())
    }
}
