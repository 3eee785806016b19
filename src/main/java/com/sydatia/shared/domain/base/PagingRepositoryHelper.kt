package com.sydatia.shared.domain.base

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.domain.base.model.Page

/**
 * A helper class to encapsulate the fetching of paged data from the API.
 */
class PagingRepositoryHelper {
    companion object {
        const val DEFAULT_PAGE_SIZE = 50
        const val MAX_PAGE_SIZE = 100

        // At most this many fully filtered pages are skipped in one load, so a provider that
        // ignores the paging arguments (the archive categories) cannot loop forever.
        const val MAX_FILTERED_PAGES_SKIPPED = 5
    }

    /**
     * Fetch an API page using the [modelProvider], while also [transform]-ing the raw API data
     * into our own data model.
     *
     * Pages start at 1.
     *
     * @param page to be loaded.
     * @param modelProvider that loads the raw API data for an offset, a limit and a page.
     * @param transform to map between API models and our own [Page].
     * @param pageSize to be used. Only needs to be set if different from [DEFAULT_PAGE_SIZE]
     * @param hasMore indicating whether there are more data available to fetch.
     *
     * @throws IllegalArgumentException if [page] is invalid.
     * @return a [RepositoryResult] with the newly created [Page] of transformed data, or the error.
     * @see PagingRepositoryHelper.DEFAULT_PAGE_SIZE
     */
    suspend fun <T, R> fetchWithPaging(
        page: Int,
        modelProvider: suspend (offset: Int, limit: Int, page: Int?) -> ApiResult<List<T>>,
        transform: (List<T>) -> List<R>,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        hasMore: Boolean = true,
        filteredPagesSkipped: Int = 0,
    ): RepositoryResult<Page<R>> {
        // Pages are 1-based; page 0 would give a negative offset.
        require(page >= 1) { "Cannot load page $page (min=1)" }
        // The offset skips the earlier full pages: page 3 with size 50 gives offset 100, limit 50.
        val result = modelProvider((page - 1) * pageSize, pageSize, page)

        return when (result) {
            is ApiResult.Success -> {
                // The raw count is taken before transforming, so a short response is detected even
                // if the transform drops items.
                val responseSize = result.value.size
                val transformedData = transform(result.value)

                // The order matters: an empty transformed list from a full raw response with more
                // data available loads the following page instead of ending the list.
                val page = when {
                    // The transform filtered out a full raw page, but later pages may still hold data.
                    transformedData.isEmpty() && responseSize >= pageSize && hasMore &&
                        filteredPagesSkipped < MAX_FILTERED_PAGES_SKIPPED -> return fetchWithPaging(
                        page = page + 1,
                        modelProvider = modelProvider,
                        transform = transform,
                        pageSize = pageSize,
                        filteredPagesSkipped = filteredPagesSkipped + 1,
                    )
                    // Case where the last page was empty, meaning that we finally caught up with the end of the paged list.
                    transformedData.isEmpty() -> Page.EmptyPage<R>()
                    // We assume we reached the last page because of a natural end of the list from the API.
                    responseSize < pageSize -> Page.LastPage(transformedData)
                    // There is no more available pages, and this is our last one.
                    !hasMore -> Page.LastPage(transformedData)
                    // If we made it here, then we still have more pages to fetch.
                    else -> Page.NonEmptyPage(transformedData) {
                        // The next page is only requested when this lambda runs, using the same
                        // provider, transform and page size.
                        fetchWithPaging(
                            page = page +1,
                            modelProvider = modelProvider,
                            transform = transform,
                            pageSize = pageSize,
                        )
                    }
                }
                RepositoryResult.success(page)
            }
            is ApiResult.Failure -> {
                // On failure no page is built, so no further page can be requested.
                RepositoryResult.error(RepositoryError.fromException(result.exception))
            }
        }
    }
}
