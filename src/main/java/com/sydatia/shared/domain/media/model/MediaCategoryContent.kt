/*
 * Sealed root for category content kinds, each exposing an untyped id.
 */
package com.sydatia.shared.domain.media.model

sealed class MediaCategoryContent {
    abstract val id: Any
}
