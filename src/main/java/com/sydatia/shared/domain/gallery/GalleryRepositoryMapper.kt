/*
 * Turns a gallery API model into domain gallery items, one per entry, order kept.
 */
package com.sydatia.shared.domain.gallery

import com.sydatia.shared.data.api.gallery.model.GalleryApiModel
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.gallery.model.GalleryItem

class GalleryRepositoryMapper : BaseMapper() {
    fun mapGallery(galleryApiModel: GalleryApiModel): List<GalleryItem> {
        // imageAltText is never set, so each item keeps its null default; no entries give an empty
        // list.
        return galleryApiModel.galleryItems.map { galleryItemApiModel ->
            GalleryItem(
                url = galleryItemApiModel.imageUrl,
                title = galleryItemApiModel.title,
                credit = galleryItemApiModel.credit
            )
        }
    }
}
