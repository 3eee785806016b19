/*
 * Turns domain sports into rows for the notifications onboarding screen, one row per sport, in
 * input order.
 */
package com.sydatia.shared.presentation.onboarding.notifications

import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.onboarding.notifications.model.NotificationUiModel

/**
 * Mapper converting domain models to UI models. Thread-safe and stateless.
 */
class NotificationUiMapper {
    /**
     * Every row starts selected, unlike the segment and sport mappers, which start at false; the
     * icon is looked up from both name and shortName.
     */
    fun mapSports(sports: List<Sport>): List<NotificationUiModel> = sports.map { sport ->
        NotificationUiModel(
            id = sport.id,
            isSelected = true,
            sportName = sport.name,
            icon = SportIconProvider.getIcon(sport.name, sport.shortName)
        )
    }
}
