package com.sydatia.shared.domain.gallery

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.gallery.model.GalleryItem

interface GalleryRepository {
    suspend fun getGallery(mediaId: String, page: Int): RepositoryResult<List<GalleryItem>>
}
