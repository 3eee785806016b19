/*
 * Holds a titled link with its URL and an optional icon string.
 */
package com.sydatia.shared.domain.config.model

data class ExternalLink(
    val title: String,
    val url: String,
    val icon: String?,
)
