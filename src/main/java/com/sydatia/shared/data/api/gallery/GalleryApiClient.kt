package com.sydatia.shared.data.api.gallery

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.gallery.model.GalleryResultSetApiModel

/**
 * API client for gallery content.
 */
interface GalleryApiClient {
    /**
     * No range for photoCount is set at this level. Callers supply both galleryId and photoCount.
     */
    suspend fun fetchGalleryContent(galleryId: String, photoCount: Int): ApiResult<GalleryResultSetApiModel>
}
