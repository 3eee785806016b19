/*
 * Holds a user's profile and optional access token as a kotlinx-serializable record.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

/**
 * doNotSellFlag defaults to true, not null, when it is left out of a constructor call or absent
 * from decoded input.
 */
@Serializable
data class TicketMasterUserData(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val globalId: String? = null,
    val accessToken: String? = null,
    val doNotSellFlag: Boolean? = true,
    val phone: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val language: String? = null,
    val country: String? = null
)
