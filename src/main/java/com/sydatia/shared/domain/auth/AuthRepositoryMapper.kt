package com.sydatia.shared.domain.auth

import com.sydatia.shared.data.api.auth.model.AccountDetailsApiModel
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.BaseMapper

/**
 * A mapper capable of converting from api models to domain models.
 */
class AuthRepositoryMapper : BaseMapper() {

    /**
     * Maps the [AccountDetailsApiModel] to a [User.Registered].
     *
     * @param apiModel The [AccountDetailsApiModel] to convert for the [User.Registered]'s core details.
     * @param hasActiveSubscription A [Boolean] to define if the [User.Registered] has an active subscription.
     * @param hasOnboarded A [Boolean] to define if the [User.Registered] has onboarded.
     */
    fun mapApiUser(
        apiModel: AccountDetailsApiModel,
        hasActiveSubscription: Boolean,
        hasOnboarded: Boolean,
    ): User = User.Registered(
        id = apiModel.user.id.toString(),
        firstName = apiModel.user.firstName,
        lastName = apiModel.user.lastName,
        profileImageUrl = apiModel.user.pictureUrl,
        hasActiveSubscription = hasActiveSubscription,
        hasOnboarded = hasOnboarded,
        email = apiModel.user.email,
    )

}
