package com.sydatia.shared.data.api.gallery

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.gallery.model.GalleryResultSetApiModel

/**
 * API client for gallery content.
 */
interface GalleryApiClient {
    /**
     * No range for page is set at this level. Callers supply both stringId and page.
     */
    suspend fun fetchGalleryContent(stringId: String, page: Int): ApiResult<GalleryResultSetApiModel>
}
