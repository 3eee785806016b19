/*
 * Turns domain gallery items into UI models in list order, prefixing each item's relative url with
 * a fixed site address, uppercasing the title and passing the alt text through unchanged.
 */
package com.sydatia.shared.presentation.gallery

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.gallery.model.GalleryItem
import com.sydatia.shared.presentation.gallery.model.GalleryItemUiModel

class GalleryUiMapper(private val stringResolver: StringResolver) {
    fun mapGalleryItems(galleryItems: List<GalleryItem>): List<GalleryItemUiModel> {
        return galleryItems.map {
            GalleryItemUiModel(
                url = "https://athletics.example${it.url}",
                title = it.title.uppercase(),
                credit = if (it.credit.isNotBlank()) getCredit(it.credit) else null,
                imgAltText = it.imageAltText
            )
        }
    }

    /**
     * Formats a credit through the gallery_credit template; mapGalleryItems calls it only for
     * non-blank credits and leaves the others null.
     */
    fun getCredit(credit: String): String {
        return stringResolver.resolve(StringResource("gallery_credit", arrayOf(credit)))
    }
}
