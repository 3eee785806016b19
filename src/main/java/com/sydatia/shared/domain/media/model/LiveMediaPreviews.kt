/*
 * Pairs current and upcoming media preview lists as two separate groups.
 */
package com.sydatia.shared.domain.media.model

data class LiveMediaPreviews(
    val current: List<MediaPreview>,
    val upcoming: List<MediaPreview>
)
