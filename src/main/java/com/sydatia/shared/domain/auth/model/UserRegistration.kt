/*
 * Bundles attributes, email, password and marketing consent for a new user registration.
 */
package com.sydatia.shared.domain.auth.model

import com.sydatia.shared.data.api.auth.model.UserAttributes

data class UserRegistration(
    val userAttributes: List<UserAttributes>,
    val email: String,
    val password: String,
    val acceptMarketing: Boolean,
)
