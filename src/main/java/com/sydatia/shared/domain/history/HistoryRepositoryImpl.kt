/*
 * Fetches an opponent's history through the API client and has the mapper turn it into either a
 * success holding the domain model or an error.
 */
package com.sydatia.shared.domain.history

import com.sydatia.shared.data.api.history.HistoryApiClient
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.history.model.OpponentHistory

internal class HistoryRepositoryImpl(
    private val gameApi: HistoryApiClient,
    private val mapper: HistoryRepositoryMapper,
) : HistoryRepository {

    override suspend fun getOpponentHistory(
        sportId: String,
        opponentId: String,
    ): RepositoryResult<OpponentHistory> {
        val apiResult = mapper.mapApiResult(gameApi.fetchOpponentHistory(sportId, opponentId))
        // A payload gives a success unless mapping throws, which becomes an error; with no
        // payload, the error carried by the mapped API result is returned.
        return apiResult.result?.let { data ->
            try {
                RepositoryResult.success(mapper.mapAggregateHistory(data))
            } catch (error: Throwable) {
                val repoError = RepositoryError.fromException(error)
                RepositoryResult.error(repoError)
            }
        } ?: RepositoryResult.error(apiResult.error!!)
    }
}
