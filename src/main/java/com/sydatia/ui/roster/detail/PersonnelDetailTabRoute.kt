/*
 * Route keys for the personnel detail tabs: bio, news and stats.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.ui.components.navigation.model.TabRoute

enum class PersonnelDetailTabRoute : TabRoute {
    BIO,
    NEWS,
    STATS,
}
