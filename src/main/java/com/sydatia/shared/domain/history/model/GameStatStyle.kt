/*
 * Three display styles for a game stat: HERO, H1 and H2.
 */
package com.sydatia.shared.domain.history.model

enum class GameStatStyle {
    HERO,
    H1,
    H2,
}
