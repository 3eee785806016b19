/*
 * Turns a sport's enabled notification tags into the rows shown on the notification settings
 * screen, with each title resolved from a string resource.
 */
package com.sydatia.shared.presentation.accountsettings.notifications

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.model.NotificationTag
import com.sydatia.shared.presentation.accountsettings.notifications.model.SportNotificationUiModel
import com.sydatia.shared.utils.UUID

class SportNotificationUiMapper(private val stringResolver: StringResolver) {

    /**
     * Real sports get game start and game end rows ahead of the news row, while other sports get
     * only the news row. For example, isRealSport false with tags {NEWS} yields a single selected
     * NEWS row, and true with an empty set yields three unselected rows.
     */
    fun mapTags(
        isRealSport: Boolean,
        tags: Set<NotificationTag>
    ): List<SportNotificationUiModel> = buildList {
        if (isRealSport) {
            // Every call creates fresh random ids, so ids from an earlier list never match the
            // rows of a new one.
            add(
                SportNotificationUiModel(
                    id = UUID.randomUUIDAsString(),
                    title = stringResolver.resolve(StringResource("label_game_start")),
                    isSelected = tags.contains(NotificationTag.GAME_START),
                    notificationTag = NotificationTag.GAME_START
                )
            )
            add(
                SportNotificationUiModel(
                    id = UUID.randomUUIDAsString(),
                    title = stringResolver.resolve(StringResource("label_game_end")),
                    isSelected = tags.contains(NotificationTag.GAME_END),
                    notificationTag = NotificationTag.GAME_END
                )
            )
        }
        add(
            SportNotificationUiModel(
                id = UUID.randomUUIDAsString(),
                title = stringResolver.resolve(StringResource("label_news")),
                isSelected = tags.contains(NotificationTag.NEWS),
                notificationTag = NotificationTag.NEWS
            )
        )
    }
}
