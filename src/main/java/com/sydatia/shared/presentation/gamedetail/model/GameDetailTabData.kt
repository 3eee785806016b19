/*
 * Closed set of payloads that a game detail tab can carry, so a when over them can cover every
 * case without an else branch; the info and related payloads each carry a nullable sponsor.
 */
package com.sydatia.shared.presentation.gamedetail.model

import com.sydatia.shared.domain.history.model.OpponentHistory
import com.sydatia.shared.domain.schedule.model.GameInfoContent
import com.sydatia.shared.domain.schedule.model.GameRelatedContent
import com.sydatia.shared.domain.schedule.model.Sponsor

sealed class GameDetailTabData {
    data class GameInfoTabData(val info: List<GameInfoContent>, val sponsor: Sponsor?) : GameDetailTabData()
    data class GameHistoryTabData(val opponentHistory: OpponentHistory) : GameDetailTabData()
    data class GameRelatedTabData(val related: List<GameRelatedContent>, val sponsor: Sponsor?) : GameDetailTabData()
    /**
     * Has no fields, so one shared object is used wherever this tab's data appears.
     */
    object GameStatsTabData : GameDetailTabData()
}
