/*
 * Models a user as a guest, whose id is its device id, or a registered account with profile and
 * subscription flags.
 */
package com.sydatia.shared.domain.auth.model

sealed class User(open val id: String) {

    data class Guest(
        val deviceId: String,
    ) : User(id = deviceId)

    data class Registered(
        override val id: String,
        val firstName: String,
        val lastName: String,
        val profileImageUrl: String?,
        val hasActiveSubscription: Boolean,
        val hasOnboarded: Boolean,
        val email: String,
    ) : User(id = id)

}
