/*
 * Holds a titled group of media previews as category content, with optional highlight, description
 * and live flags.
 */
package com.sydatia.shared.domain.media.model

data class CategorizedMedia(
    override val id: Int,
    val index: Int,
    val title: String,
    val previews: List<MediaPreview>,
    val isHighlighted: Boolean = false,
    val categoryDescription: String? = null,
    val isLive: Boolean = false
) : MediaCategoryContent()
