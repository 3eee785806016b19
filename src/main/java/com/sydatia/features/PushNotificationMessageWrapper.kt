package com.sydatia.features

/**
 * Wrapper for a push notification message object.
 */
data class PushNotificationMessageWrapper(val message: Any)
