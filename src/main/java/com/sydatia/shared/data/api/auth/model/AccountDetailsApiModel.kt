/*
 * Deserializes account details with kotlinx.serialization, mapping the capitalized JSON keys User
 * and ActiveTokens onto camel-case properties.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDetailsApiModel(

    @SerialName("User")
    val user: UserApiModel,

    @SerialName("ActiveTokens")
    val activeTokens:List<SubscriptionApiModel>   //list of active access tokens

)
