package com.sydatia.shared.domain.gallery

import com.sydatia.shared.data.api.gallery.GalleryApiClient
import com.sydatia.shared.data.api.gallery.model.GalleryApiModel
import com.sydatia.shared.data.api.gallery.model.GalleryResultSetApiModel
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.gallery.model.GalleryItem

class GalleryRepositoryImpl(
    private val galleryApiClient: GalleryApiClient,
    private val mapper: GalleryRepositoryMapper
) : GalleryRepository {
    /**
     * Returns every available photo, not at most count. With count 20 and availablePhotoCount 57,
     * a second fetch asks for 57 items.
     */
    override suspend fun getGallery(galleryId: String, count: Int): RepositoryResult<List<GalleryItem>> {
        // Let's get the records available
        val initialFetch: RepositoryResult<GalleryApiModel> = fetchGallery(galleryId, count)

        // If we get back an error from the first fetch, return that error
        val apiModel: GalleryApiModel = initialFetch.result ?: return RepositoryResult.error(initialFetch.error!!)

        return try {
            // Anything thrown from here on, including this conversion or the mapping, is returned
            // as an error by the outer catch.
            val availablePhotoCount = apiModel.availablePhotoCount.toInt()

            // If the number of records that can be fetched does not exceed our count, we can use the previous api model containing expected records
            val galleryItems: List<GalleryItem> = if (availablePhotoCount <= count) {
                mapper.mapGallery(apiModel)
            } else {
                // If the number of available records is greater than the get count we expected by default, we want to re-attempt the fetch with
                //  the number of available records
                val galleryApiModel = fetchGallery(galleryId, availablePhotoCount)

                // A failed second fetch or mapping leaves no result here and ends up as an error below
                val mappedFetch: RepositoryResult<List<GalleryItem>> = galleryApiModel.result?.let { model ->
                    try {
                        RepositoryResult.success(mapper.mapGallery(model))
                    } catch (throwable: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(throwable))
                    }
                } ?: RepositoryResult.error(galleryApiModel.error!!)
                // An error result makes this throw, so the outer catch reports that exception
                // rather than the second fetch's own error.
                mappedFetch.result!!
            }
            RepositoryResult.success(galleryItems)
        } catch (throwable: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(throwable))
        }
    }

    /**
     * Unwraps the inner result of the mapped API response. An error result is assumed to carry a
     * non-null error.
     */
    suspend fun fetchGallery(galleryId: String, count: Int): RepositoryResult<GalleryApiModel> {
        val fetchGalleryApiResult = galleryApiClient.fetchGalleryContent(galleryId, count)
        val apiModelResult: RepositoryResult<GalleryResultSetApiModel> = mapper.mapApiResult(fetchGalleryApiResult)

        // Early return if the initial fetch & mapping came back an error
        val availablePhotosApiModel = apiModelResult.result ?: return RepositoryResult.error(apiModelResult.error!!)

        // Any throw while reading the result becomes an error result.
        return try {
            RepositoryResult.success(availablePhotosApiModel.result)
        } catch (throwable: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(throwable))
        }
    }
}
