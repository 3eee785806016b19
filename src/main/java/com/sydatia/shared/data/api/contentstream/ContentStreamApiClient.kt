package com.sydatia.shared.data.api.contentstream

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.contentstream.model.ContentStreamApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemDataApiModel

/**
 * Client to handle get calls for the content stream and individual content items.
 */
interface ContentStreamApiClient {
    /**
     * Defaults ask for 50 items of every type from index 0; sport_id is sent even when 0.
     */
    suspend fun getContentStream(contentType: String = "all", itemCount: Int = 50, startIndex: Int = 0, sportId: Int = 0): ApiResult<ContentStreamApiModel>

    suspend fun getPodcast(id: String): ApiResult<ContentStreamItemDataApiModel.PodcastApiModel>
}
