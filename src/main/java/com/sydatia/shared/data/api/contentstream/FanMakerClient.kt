package com.sydatia.shared.data.api.contentstream

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.fanmaker.model.FMRewardableContentApiModel

interface FanMakerClient {

    suspend fun getAccessToken(): ApiResult<String>

    /**
     * userId defaults to null, so callers may omit it; content id, type and token are
     * required.
     */
    suspend fun getRewardableContent(
        contentId: String,
        contentType: String,
        accessToken: String,
        userId: String? = null,
    ): ApiResult<FMRewardableContentApiModel>

    suspend fun rewardUser(
        contentId: String,
        contentType: String,
        accessToken: String,
        userId: String,
    ): ApiResult<FMRewardableContentApiModel>
}
