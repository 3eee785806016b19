// Stand-in for the Google Mobile Ads SDK's request configuration.
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    /**
     * Unlike the SDK's builder, this one sets only test device ids.
     */
    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder = also {
            this.testDeviceIds = testDeviceIds.orEmpty().toList()
        }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
