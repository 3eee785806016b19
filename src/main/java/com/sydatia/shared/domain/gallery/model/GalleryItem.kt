/*
 * Holds one gallery image's url, title and credit; alt text is optional.
 */
package com.sydatia.shared.domain.gallery.model

data class GalleryItem(
    val url: String,
    val title: String,
    val credit: String,
    val imageAltText: String? = null,
)
