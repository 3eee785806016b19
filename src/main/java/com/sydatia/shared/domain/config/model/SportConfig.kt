/*
 * Immutable pairing of a Sport with its list of external links.
 */
package com.sydatia.shared.domain.config.model

import com.sydatia.shared.domain.base.model.Sport

data class SportConfig(
    val sport: Sport,
    val externalLinks: List<ExternalLink>,
)
