/*
 * Carries a news item's preview text and an optional image reference.
 */
package com.sydatia.shared.presentation.base.model

data class NewsPreviewUiModel(
    val id: String,
    val title: String,
    val caption: String,
    val image: String?
)
