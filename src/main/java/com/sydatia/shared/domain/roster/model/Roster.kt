/*
 * Named roster for one sport; coaches and staff both hold Personnel.Staff entries, while players
 * hold Personnel.Player.
 */
package com.sydatia.shared.domain.roster.model

import com.sydatia.shared.domain.base.model.Sport

data class Roster(
    val id: String,
    val name: String,
    val sport: Sport,
    val players: List<Personnel.Player>,
    val coaches: List<Personnel.Staff>,
    val staff: List<Personnel.Staff>
)
