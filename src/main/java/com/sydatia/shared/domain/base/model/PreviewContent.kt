/*
 * Preview fields; only imageUrl and sportType may be null.
 */
package com.sydatia.shared.domain.base.model

interface PreviewContent {
    val title: String
    val displayDate: String
    val imageUrl: String?
    val contentUrl: String
    val sportType: String?
}
