/*
 * Looks up the history against one opponent in one sport, suspending and returning an
 * OpponentHistory inside a RepositoryResult.
 */
package com.sydatia.shared.domain.history

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.history.model.OpponentHistory

interface HistoryRepository {
    suspend fun getOpponentHistory(sportId: String, opponentId: String): RepositoryResult<OpponentHistory>
}
