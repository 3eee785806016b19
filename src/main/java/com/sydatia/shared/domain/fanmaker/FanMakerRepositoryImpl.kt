/*
 * Fetches and caches an access token, asks the client to reward the user for a piece of content,
 * and maps a scorable reply into a domain model. The token, user id and modal-enabled flag are
 * read from the repository's companion, so every instance shares them. rewardUser checks the user
 * id and flag first, then gets the token, then calls the client. Welcome-modal dismissal state
 * comes from the config repository.
 */
package com.sydatia.shared.domain.fanmaker

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.contentstream.FanMakerClient
import com.sydatia.shared.data.api.fanmaker.model.FMRewardableContentApiModel
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.fanmaker.FanMakerRepository.Companion.accessToken
import com.sydatia.shared.domain.fanmaker.FanMakerRepository.Companion.isFanMakerModalEnabled
import com.sydatia.shared.domain.fanmaker.FanMakerRepository.Companion.userId
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContentType

class FanMakerRepositoryImpl(val fanMakerClient: FanMakerClient, val configRepository: ConfigRepository) : FanMakerRepository {

    /**
     * Returns the cached token if there is one. Otherwise it requests a token and caches it only
     * on success. A failure returns an empty string, so the next call requests again.
     */
    suspend fun getToken(): String {
        accessToken?.let {
            return it
        }
        val accessTokenResult = fanMakerClient.getAccessToken()
        return when (accessTokenResult) {
            is ApiResult.Success -> {
                accessToken = accessTokenResult.value
                accessTokenResult.value
            }
            is ApiResult.Failure -> ""
        }
    }

    override suspend fun getRewardableContent(contentId: String, contentType: String): FanMakerRewardableContent? = null

    override suspend fun rewardUser(contentId: String, contentType: String): FanMakerRewardableContent? {
        if (isUserIdNull() || !isFanMakerModalEnabled) {
            return null
        }
        // An empty token means the request failed, so the client is never called with it.
        val token = getToken().ifEmpty { return null }
        val userId = checkNotNull(userId)
        val rewardableContent = fanMakerClient.rewardUser(contentId, contentType, token, userId)
        return when (rewardableContent) {
            is ApiResult.Success -> {
                val rewardable = rewardableContent.value
                // Only scorable content yields a model, tagged as granted points. Non-scorable
                // replies and failures both give null.
                if (rewardable.scorable) {
                    mapFanMakerContent(rewardable, FanMakerRewardableContentType.GRANTED_POINTS_CONTENT)
                } else {
                    null
                }
            }
            is ApiResult.Failure -> null
        }
    }

    /**
     * Copies the reply field by field, replacing a null pointsToGrant with 0 and null header or
     * sub text with empty strings. dismissDelayMillis keeps its default.
     */
    fun mapFanMakerContent(
        rewardable: FMRewardableContentApiModel,
        type: FanMakerRewardableContentType
    ) = FanMakerRewardableContent(
        scorable = rewardable.scorable,
        success = rewardable.success,
        message = rewardable.message,
        pointsToGrant = rewardable.pointsToGrant ?: 0,
        headerBackgroundColor = rewardable.headerBackgroundColor,
        headerTextColor = rewardable.headerTextColor,
        subTextColor = rewardable.subTextColor,
        backgroundColor = rewardable.backgroundColor,
        buttonColor = rewardable.buttonColor,
        buttonTextColor = rewardable.buttonTextColor,
        logoImageUrl = rewardable.logoImageUrl,
        headerText = rewardable.headerText ?: "",
        subText = rewardable.subText ?: "",
        buttonText = rewardable.buttonText,
        buttonUrl = rewardable.buttonUrl,
        type = type
    )

    // config repository
    override fun fanMakerWelcomeModalDismissed() = configRepository.fanMakerWelcomeModalDismissed()
    fun isFanMakerWelcomeModalDismissed() = configRepository.isFanMakerWelcomeModalDismissed()

    fun isUserIdNull() = userId == null

    /**
     * Same as !isFanMakerModalEnabled || (presented && dismissed). Example: presented=true,
     * enabled=true, not dismissed gives false; enabled=false gives true either way.
     */
    fun isUnusedModal(isWelcomeContentPresented: Boolean, isFanMakerModalEnabled: Boolean): Boolean {
        val isWelcomeContentDismissed = isWelcomeContentPresented && isFanMakerWelcomeModalDismissed()
        val isWelcomeAndContentDisabled = !isFanMakerModalEnabled && !isWelcomeContentPresented
        val isWelcomePresentedAndModalsDisabled = isWelcomeContentPresented && !isFanMakerModalEnabled

        return isWelcomeContentDismissed || isWelcomeAndContentDisabled || isWelcomePresentedAndModalsDisabled
    }
}
