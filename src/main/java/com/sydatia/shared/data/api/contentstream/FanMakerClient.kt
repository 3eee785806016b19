package com.sydatia.shared.data.api.contentstream

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.fanmaker.model.FMRewardableContentApiModel

interface FanMakerClient {

    suspend fun getAccessToken(): ApiResult<String>

    /**
     * accessToken defaults to null, so callers may omit it; the key, type and content id are
     * required.
     */
    suspend fun getRewardableContent(
        apiKey: String,
        contentType: String,
        contentId: String,
        accessToken: String? = null,
    ): ApiResult<FMRewardableContentApiModel>

    suspend fun rewardUser(
        apiKey: String,
        userId: String,
        contentId: String,
        rewardId: String,
    ): ApiResult<FMRewardableContentApiModel>
}
