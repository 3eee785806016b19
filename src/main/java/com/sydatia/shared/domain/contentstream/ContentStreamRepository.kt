/*
 * Declares suspending content access: items for one id, a sport-filtered paged stream, and a
 * presented-by advertisement lookup.
 */
package com.sydatia.shared.domain.contentstream

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.contentstream.model.ContentItem

interface ContentStreamRepository {

    suspend fun getContentItems(id: String): RepositoryResult<List<ContentItem>>

    /**
     * Calling with no arguments requests page 1 with sportId 0, which names no sport.
     */
    suspend fun getPagedContentStream(page: Int = 1, sportId: Int = ContentStreamRepositoryKt.ALL_SPORTS): RepositoryResult<Page<ContentItem>>

    /**
     * Returns a nullable AdvertisementMeta, not a RepositoryResult, so absence shows as null
     * rather than as a failure case.
     */
    suspend fun getPresentedByAd(meta: AdvertisementMeta?, key: String): AdvertisementMeta?

}
