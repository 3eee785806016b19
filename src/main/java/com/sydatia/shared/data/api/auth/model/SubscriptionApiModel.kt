/*
 * Holds a subscription decoded from API data, with its start and expiry times parsed through
 * DateTimeSerializer.
 */
package com.sydatia.shared.data.api.auth.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionApiModel(
    val id: Int,
    @Serializable(with = DateTimeSerializer::class) val starts: DateTime,
    @Serializable(with = DateTimeSerializer::class) val expires: DateTime,
    val isActive: Boolean
)
