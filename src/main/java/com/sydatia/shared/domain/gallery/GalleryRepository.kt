/*
 * Domain access to a gallery: given an id and a photo count, it suspends and returns gallery items
 * inside a RepositoryResult.
 */
package com.sydatia.shared.domain.gallery

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.gallery.model.GalleryItem

interface GalleryRepository {
    suspend fun getGallery(galleryId: String, photoCount: Int): RepositoryResult<List<GalleryItem>>
}
