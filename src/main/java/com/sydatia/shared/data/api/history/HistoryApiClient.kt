package com.sydatia.shared.data.api.history

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.history.model.HistoryApiModel

/**
 * API client for history.
 */
interface HistoryApiClient {
    /**
     * Both sportId and opponentId are required, and the result is a single HistoryApiModel.
     */
    suspend fun fetchOpponentHistory(sportId: String, opponentId: String): ApiResult<HistoryApiModel>
}
