package com.selsatro.mobileSDK

/**
 * Gets the user's answer from the React side after navAwayFromPac asked whether to leave.
 */
interface UserChoiceCallback {
    fun onChoiceMade(userResponse: Boolean)
}
