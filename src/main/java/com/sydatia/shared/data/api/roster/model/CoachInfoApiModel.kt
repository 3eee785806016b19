/*
 * Serializable coach contact details: a required title, with email and phone allowed to be null.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.Serializable

@Serializable
data class CoachInfoApiModel(
    val title: String,
    val email: String?,
    val phone: String?
)
