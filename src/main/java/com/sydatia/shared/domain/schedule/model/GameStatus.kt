/*
 * Enumerates the states a scheduled game can take, upcoming through postponed.
 */
package com.sydatia.shared.domain.schedule.model

enum class GameStatus {
    UPCOMING,
    IN_PROGRESS,
    COMPLETED,
    CANCELED,
    POSTPONED,
}
