package com.sydatia.shared.domain.base.model

/**
 * [key] is the last part of a push tag key "sports.<sportId>.<key>".
 */
enum class NotificationTag(val key: String) {
    GAME_START("game_start"),
    GAME_END("game_end"),
    NEWS("news"),
}
