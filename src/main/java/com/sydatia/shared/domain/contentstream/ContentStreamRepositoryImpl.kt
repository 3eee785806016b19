/*
 * Builds content item lists for a stream, with ads mixed into paged results. Paged requests go
 * through the paging helper, which asks the API client for a slice by offset and limit; the mapper
 * then turns the raw items into content items and places ads using a running offset. That offset
 * is kept between calls: page 1 resets it and each later page continues from the value the mapper
 * returned. Pages should therefore be requested in order, starting at 1. Filtered requests fetch
 * up to 100 items in one call and are mapped with no ads.
 */
package com.sydatia.shared.domain.contentstream

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.contentstream.ContentStreamApiClient
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemApiModel
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.utils.orZero

class ContentStreamRepositoryImpl(
    private val contentStreamApiClient: ContentStreamApiClient,
    private val pagingRepositoryHelper: PagingRepositoryHelper,
    private val configRepository: ConfigRepository,
    private val mapper: ContentStreamRepositoryMapper
) : ContentStreamRepository {

    /**
     * Ad position carried from one page to the next; it is set on page 1 and updated after every
     * transform.
     */
    private var currentAdOffset = 0

    override suspend fun getPresentedByAd(
        advertisementMeta: AdvertisementMeta?,
        name: String
    ): AdvertisementMeta? {
        // A missing ad gives null without calling the mapper.
        val meta = advertisementMeta ?: return null
        return mapper.mapPresentedByAdMetadata(meta, name)
    }

    override suspend fun getPagedContentStream(
        page: Int,
        sportId: Int
    ): RepositoryResult<Page<ContentItem>> {

        val shortName = configRepository.getSport(sportId).result?.shortName
        val (advertisementMeta) = configRepository.getAdvertisementMeta(
            AdvertisementType.MIXIN_HORIZ,
            shortName
        )
        // The first page starts the ad counter so that the first ad appears earlier than the configured frequency
        if (page == 1) {
            // For example, a frequency of 8 gives 8 - 3 = 5. With no ad metadata, orZero gives 0 -
            // 3 = -3.
            currentAdOffset = advertisementMeta?.frequency.orZero() - INITIAL_AD_OFFSET
        }
        // Tells the mapper whether this is the all-sports stream.
        val isDefaultStream = sportId == ContentStreamRepositoryKt.ALL_SPORTS

        return pagingRepositoryHelper.fetchWithPaging(
            page = page,
            modelProvider = { offset, limit, _ ->
                when (val result = contentStreamApiClient.getContentStream(
                    itemCount = limit,
                    startIndex = offset,
                    sportId = sportId
                )) {
                    is ApiResult.Success -> ApiResult.success(result.value.stream)
                    is ApiResult.Failure -> result
                }
            },
            transform = { data ->
                mapper.mapContentItems(
                    (data),
                    advertisementMeta,
                    currentAdOffset,
                    page,
                    isDefaultStream
                ).run {
                    // Saves the offset where the mapper stopped, so the next page keeps the same
                    // ad spacing.
                    currentAdOffset = adOffset
                    contentItems
                }
            }
        )
    }

    override suspend fun getContentItems(filter: String): RepositoryResult<List<ContentItem>> {
        val repositoryResult = mapper.mapApiResult(
            fetchContentStream(
                offset = 0,
                limit = 100,
                filter = filter
            )
        )
        val data = repositoryResult.result
        if (data != null) {
            return try {
                // If mapping throws, the exception becomes a repository error instead of escaping.
                RepositoryResult.success(mapper.mapContentItems(data))
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        }
        // Reached when the mapped result has no data, so its error is passed on.
        return RepositoryResult.error(repositoryResult.error!!)
    }

    private suspend fun fetchContentStream(
        offset: Int,
        limit: Int,
        filter: String = "all"
    ): ApiResult<List<ContentStreamItemApiModel>> {
        // Returns just the stream list from a successful response. A failure is passed on
        // unchanged.
        return when (val result = contentStreamApiClient.getContentStream(
            contentType = filter,
            itemCount = limit,
            startIndex = offset
        )) {
            is ApiResult.Success -> ApiResult.success(result.value.stream)
            is ApiResult.Failure -> result
        }
    }

    companion object {
        const val INITIAL_AD_OFFSET = 3
    }
}
