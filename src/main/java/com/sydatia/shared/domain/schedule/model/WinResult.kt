/*
 * Game outcome values: win, loss, draw, none, or still in progress.
 */
package com.sydatia.shared.domain.schedule.model

enum class WinResult {
    WIN,
    LOSS,
    DRAW,
    NONE,
    IN_PROGRESS,
}
