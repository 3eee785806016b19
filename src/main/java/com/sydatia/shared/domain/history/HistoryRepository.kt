package com.sydatia.shared.domain.history

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.history.model.OpponentHistory

interface HistoryRepository {
    suspend fun getOpponentHistory(mediaId: String, historyId: String): RepositoryResult<OpponentHistory>
}
