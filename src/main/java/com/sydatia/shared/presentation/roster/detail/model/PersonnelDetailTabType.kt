/*
 * Identifies the personnel detail tabs: bio, news and stats, in that order.
 */
package com.sydatia.shared.presentation.roster.detail.model

enum class PersonnelDetailTabType {
    BIO,
    NEWS,
    STATS,
}
