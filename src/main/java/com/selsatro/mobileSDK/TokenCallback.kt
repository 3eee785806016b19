package com.selsatro.mobileSDK

/**
 * Told of each token the React side stores through storeToken; a null token means signed out.
 */
interface TokenCallback {
    fun onTokenChange(token: String?)
}
