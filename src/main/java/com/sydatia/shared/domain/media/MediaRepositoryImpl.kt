/*
 * Loads media for the app from two remote clients, an All Access client for media items, live,
 * on-demand and archive categories, lean stream archives and series, and a content stream client
 * for podcast and YouTube streams. Each remote answer goes through mapper.mapApiResult into a
 * RepositoryResult and is then transformed with map plus the domain runCatching into domain
 * models. Playback positions come from MediaDao, and single media items also pull the user from
 * AuthRepository and sport and pre-roll ad data from ConfigRepository. The class holds no state of
 * its own beyond its injected collaborators.
 */
package com.sydatia.shared.domain.media

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.allaccess.AllAccessApiClient
import com.sydatia.shared.data.api.allaccess.model.MediaItemApiModel
import com.sydatia.shared.data.api.allaccess.model.Series
import com.sydatia.shared.data.api.allaccess.model.SeriesEpisode
import com.sydatia.shared.data.api.contentstream.ContentStreamApiClient
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.data.persistence.media.MediaDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.map
import com.sydatia.shared.domain.base.runCatching
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContractKt.LEAN_STREAM_CATEGORY_ID

class MediaRepositoryImpl(
    private val allAccessApiClient: AllAccessApiClient,
    private val contentStreamApiClient: ContentStreamApiClient,
    private val configRepository: ConfigRepository,
    private val authRepository: AuthRepository,
    private val mapper: MediaRepositoryMapper,
    private val pagingRepositoryHelper: PagingRepositoryHelper,
    private val mediaDao: MediaDao,
    private val stringResolver: StringResolver
) : MediaRepository {
    /**
     * A non-empty leanStreamUrl takes precedence over id and type: the whole lean stream archive
     * is fetched and searched for an exact URL match, and no match yields an error result wrapping
     * a NullPointerException instead of a throw.
     */
    override suspend fun getMediaItem(
        id: String,
        type: MediaType,
        leanStreamUrl: String?
    ): RepositoryResult<Media> {
        val media = if (!leanStreamUrl.isNullOrEmpty()) {
            mapper.mapLeanStreamArchives(
                allAccessApiClient.getLeanStreamArchiveContent()
            ).find { it.leanStreamUrl == leanStreamUrl }?.let {
                RepositoryResult.success(mapper.mapLeanStream(it))
            } ?: RepositoryResult.error(
                RepositoryError.fromException(
                    NullPointerException("No matching Lean Stream URL found")
                )
            )
        } else {
            when (type) {
                // VIDEO, AUDIO and VIDEOUPPER share the All Access lookup, which also attaches the
                // saved seek position.
                MediaType.VIDEO, MediaType.AUDIO, MediaType.VIDEOUPPER ->
                    getAllAccessMediaItem(id)

                MediaType.PODCAST ->
                    getPodcast(id)

                else ->
                    RepositoryResult.error(
                        RepositoryError.fromException(
                            IllegalArgumentException("Invalid Media Type ($type)")
                        )
                    )
            }
        }

        return media
    }

    override suspend fun searchMediaItem(
        keyword: String,
    ): RepositoryResult<List<MediaPreview>> =
        mapper.mapApiResult(
            allAccessApiClient.searchMediaItem(keyword).mapResult {
                mapper.mapMediaPreviews(it)
            }
        )


    /**
     * Splits live content into items that are on air now and items still to come, keeping category
     * order; an empty category list short-circuits to two empty lists.
     */
    override suspend fun getLiveMediaPreviews(
        sportId: Int?, mediaType: MediaType
    ): RepositoryResult<LiveMediaPreviews> =
        mapper.mapApiResult(
            allAccessApiClient.getLiveMediaCategoryContent(
                id = sportId
            )
        ).map {
            runCatching {
                when {
                    it.isEmpty() -> LiveMediaPreviews(
                        current = emptyList(),
                        upcoming = emptyList()
                    )

                    else -> {
                        val current = mutableListOf<MediaPreview>()
                        val upcoming = mutableListOf<MediaPreview>()

                        // partition puts an item in current only when isLive is exactly true, so
                        // false and null both land in upcoming; for example, items A(true),
                        // B(false), C(null) give current [A] and upcoming [B, C].
                        it.forEach { category ->
                            category.mediaItems.partition { item ->
                                item.isLive == true
                            }.let { (actuallyLive, notYetLive) ->
                                current.addAll(
                                    mapper.mapMediaPreviews(
                                        mediaItems = actuallyLive,
                                        mediaType,
                                        isLive = true
                                    )
                                )
                                upcoming.addAll(
                                    mapper.mapMediaPreviews(
                                        mediaItems = notYetLive,
                                        mediaType,
                                        isLive = true
                                    )
                                )
                            }
                        }

                        LiveMediaPreviews(
                            current = current,
                            upcoming = upcoming
                        )
                    }
                }
            }
        }

    /**
     * PODCAST and YOUTUBE are paged through the content stream, and every other type loads archive
     * categories as one page of MAX_PAGE_SIZE; the archive modelProvider ignores the paging
     * arguments, so each call issues the same request.
     */
    override suspend fun getMediaCategories(
        sportId: Int,
        type: MediaType
    ): RepositoryResult<Page<CategorizedMedia>> =
        when (type) {
            MediaType.PODCAST -> getPagedContentStream(sportId, "podcast")
            MediaType.YOUTUBE -> getPagedContentStream(sportId, "youtube")
            else -> pagingRepositoryHelper.fetchWithPaging(
                page = 1,
                modelProvider = { _, _, _ ->
                    allAccessApiClient.getArchiveMediaCategoryContent(id = sportId)
                },
                transform = {
                    mapper.mapMediaCategories(it, type)
                },
                pageSize = PagingRepositoryHelper.MAX_PAGE_SIZE
            )
        }

    /**
     * Builds the fixed lean stream category at index 0, titled from AppConstants or "Archive" when
     * that title is null; unlike its neighbours it returns a plain CategorizedMedia, not a
     * RepositoryResult.
     */
    override suspend fun getLeanStreamArchivesCategory(): CategorizedMedia {
        return CategorizedMedia(
            id = LEAN_STREAM_CATEGORY_ID,
            index = 0,
            title = AppConstants.leanStreamCategoryTitle ?: "Archive",
            previews = mapper.mapLeanStreamArchives(
                allAccessApiClient.getLeanStreamArchiveContent()
            )
        )
    }

    override suspend fun getMediaCategory(
        categoryId: Int,
        sportId: Int,
        type: MediaType
    ): RepositoryResult<CategorizedMedia> {
        // Category with the ID of -99 is hardcoded to display lean stream archive content
        if (categoryId == LEAN_STREAM_CATEGORY_ID) {
            return RepositoryResult.success(getLeanStreamArchivesCategory())
        }

        // Category with the ID of 1001 lists the upcoming live media
        if (categoryId == MediaRepository.UPCOMING_LIVE_CATEGORY_ID) {
            return getLiveMediaPreviews(sportId, type).map {
                runCatching {
                    // The upcoming list is wrapped in a synthetic category with id -1 and index -1
                    // and a localized title; current live items are left out.
                    CategorizedMedia(
                        id = -1,
                        index = -1,
                        title = stringResolver.resolve(StringResource("media_feed_upcoming_live", null)),
                        previews = it.upcoming
                    )
                }
            }
        }

        // Ordinary ids are looked up among the MEDIA categories whatever type was passed in.
        return getMediaCategories(sportId, MediaType.MEDIA).map { page ->
            runCatching {
                // first throws NoSuchElementException when no category has this id, so the failure
                // arises inside runCatching.
                page.items.first { it.id == categoryId }
            }
        }
    }

    // Previews of the first on-demand category
    override suspend fun getOnDemandMediaPreviews(
        sportId: Int?, mediaType: MediaType
    ): RepositoryResult<List<MediaPreview>> =
        mapper.mapApiResult(
            allAccessApiClient.getOnDemandMediaCategoryContent(
                id = sportId
            )
        ).map {
            runCatching {
                when {
                    // No on-demand categories means an empty list, not an error.
                    it.isEmpty() -> emptyList()
                    else -> mapper.mapMediaPreviews(
                        mediaItems = it.first().mediaItems,
                        isLive = false
                    )
                }
            }
        }

    /**
     * The result lists podcasts first, then current live, then upcoming live, then the default
     * media categories. Only a failed live lookup fails the whole call; the podcast and category
     * results are dropped when they fail, so they add nothing. For example, with 2 podcasts, 1
     * live, 0 upcoming and 3 category previews, the list holds 6 entries in that order.
     */
    override suspend fun getRelatedMediaPreviews(
        sportId: Int
    ): RepositoryResult<List<MediaPreview>> =
        getLiveMediaPreviews(
            sportId = sportId
        ).map {
            runCatching {
                mutableListOf<MediaPreview>().apply {
                    // Get podcasts
                    getMediaCategories(
                        sportId = sportId,
                        type = MediaType.PODCAST
                    ).map { page ->
                        runCatching {
                            addAll(page.items.flatMap { category -> category.previews })
                        }
                    }

                    addAll(it.current)
                    addAll(it.upcoming)

                    // Get media categories
                    getMediaCategories(
                        sportId = sportId
                    ).map { page ->
                        runCatching {
                            addAll(page.items.flatMap { category -> category.previews })
                        }
                    }
                }
            }
        }

    override suspend fun setLastPlayedDuration(id: String, type: MediaType, duration: Long) {
        // Positions are stored by id and type, but getLastPlayedDuration reads them back by id
        // alone.
        mediaDao.setLastPlayedDuration(id, type, duration)
    }

    override suspend fun hasLiveEvents(): RepositoryResult<Boolean> =
        getLiveMediaPreviews(null, MediaType.MEDIA).map {
            runCatching {
                it.current.isNotEmpty()
            }
        }

    override suspend fun getLastPlayedDuration(id: String): RepositoryResult<Long> =
        RepositoryResult.success(mediaDao.getLastPlayedDuration(id))

    /**
     * Combines the item and its saved position into a pair. A failed position lookup beats a
     * successful item, and a failed item fetch reports the item error. The !! calls rely on error
     * being set whenever result is null.
     */
    private suspend fun getAllAccessMediaItem(id: String): RepositoryResult<Media> {
        return try {
            val item = fetchAllAccessMediaItem(id)
            val lastPlayedDuration = getLastPlayedDuration(id)

            val results = when {
                item.result != null && lastPlayedDuration.result != null -> {
                    RepositoryResult.success(item.result!! to lastPlayedDuration.result!!)
                }

                item.result != null -> {
                    RepositoryResult.error(lastPlayedDuration.error!!)
                }

                else -> {
                    RepositoryResult.error(item.error!!)
                }
            }

            results.map { (item, lastPlayedDuration) ->
                runCatching {
                    // Takes the first component of the auth repository's All Access user result.
                    val user = authRepository.getAllAccessUser().component1()

                    // An explicit categoryName wins. Otherwise a categoryId such as "12" is parsed
                    // to 12 and resolved through the full category list, and a failed lookup
                    // leaves the name null.
                    val mediaItemCategoryName = item.categoryName ?: item.categoryId?.let {
                        fetchCategoryNameById(it.toInt()).result
                    }

                    // An unknown sport falls back to a generic "general" Sport so mapping can
                    // still go on.
                    val sport =
                        configRepository.getSport(item.sportId).result
                            ?: Sport("general", "General", "general", true)

                    // Only a GoogleAd pre-roll supplies an ad unit; any other meta type or a
                    // failure gives a null adUnitBase.
                    val advertisementMeta = configRepository.getAdvertisementMeta(
                        type = AdvertisementType.PRE_ROLL
                    ).result as? AdvertisementMeta.GoogleAd

                    mapper.mapMedia(
                        media = item,
                        categoryName = mediaItemCategoryName,
                        seekPosition = lastPlayedDuration,
                        user = user,
                        team = sport,
                        adUnitBase = advertisementMeta?.adUnitId
                    )
                }
            }
        } catch (e: NoSuchElementException) {
            // Catches only NoSuchElementException; other exceptions from the block are not handled
            // here.
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    override suspend fun getSeries(
    ): RepositoryResult<List<Series>> =
        mapper.mapApiResult(
            allAccessApiClient.getSeries()
        ).map {
            runCatching {
                it.data.data
            }
        }

    /**
     * Series are paged five at a time starting at page 1, a null current page falls back to 1, and
     * items pass through unchanged.
     */
    override suspend fun getPaginatedSeries(): RepositoryResult<Page<Series>> =
        pagingRepositoryHelper.fetchWithPaging(
            page = 1,
            pageSize = 5,
            modelProvider = { _, pageSize, currentPage ->
                allAccessApiClient.getPaginatedSeries(
                    perPage = pageSize,
                    page = currentPage ?: 1
                ).mapResult { it.data.data }
            },
            transform = { it }
        )

    override suspend fun getSeriesEpisodes(
        seriesId: Int?
    ): RepositoryResult<List<SeriesEpisode>> =
        mapper.mapApiResult(
            allAccessApiClient.getSeriesEpisodes(
                id = seriesId
            )
        ).map {
            runCatching {
                it.data.episodes
            }
        }

    private suspend fun getPagedContentStream(
        sportId: Int,
        contentType: String
    ): RepositoryResult<Page<CategorizedMedia>> {
        // The helper's offset and limit become startIndex and itemCount, and only the stream list
        // of each response is handed to mapContentStreamItems.
        return pagingRepositoryHelper.fetchWithPaging(
            page = 1,
            modelProvider = { offset, limit, _ ->
                contentStreamApiClient.getContentStream(
                    contentType = contentType,
                    itemCount = limit,
                    startIndex = offset,
                    sportId = sportId
                ).mapResult {
                    it.stream
                }
            },
            transform = {
                mapper.mapContentStreamItems(it)
            }
        )
    }


    private suspend fun getPodcast(id: String): RepositoryResult<Media> {
        return mapper.mapApiResult(
            contentStreamApiClient.getPodcast(id = id)
        ).let {
            // An API failure returns its error at once, relying on error being set when result is
            // null.
            val podcast = it.result ?: return RepositoryResult.error(it.error!!)
            try {
                // The seek position is keyed by the fetched podcast's id converted to a string,
                // not by the id argument.
                val lastPlayedDuration = getLastPlayedDuration(podcast.id.toString())
                val lastPlayedDurationValue =
                    lastPlayedDuration.result
                        ?: return RepositoryResult.error(lastPlayedDuration.error!!)

                runCatching {
                    mapper.mapPodcast(
                        podcast = podcast,
                        seekPosition = lastPlayedDurationValue
                    )
                }
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        }
    }

    private suspend fun fetchAllAccessMediaItem(id: String): RepositoryResult<MediaItemApiModel> {
        return mapper.mapApiResult(
            allAccessApiClient.getMediaItem(id = id)
        )
    }

    /**
     * Fetches every media category with no sport filter; a missing id throws
     * NoSuchElementException from first inside runCatching.
     */
    private suspend fun fetchCategoryNameById(categoryId: Int): RepositoryResult<String> {
        return mapper.mapApiResult(
            allAccessApiClient.getMediaCategories()
        ).map {
            runCatching {
                it.first { category -> category.id == categoryId }.name
            }
        }
    }
}
