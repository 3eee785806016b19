/*
 * Wraps a UserTokenInfo read from the JSON key user, which matches the property name.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class UserTokenModel(
    internal val user: UserTokenInfo,
)
