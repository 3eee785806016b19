package com.sydatia.shared.domain.media

import com.sydatia.shared.data.api.allaccess.model.Series

// Identity mapping applied to paginated series results.
internal object PaginatedSeriesIdentity : (List<Series>) -> List<Series> {
    /**
     * Returns the same list instance, unfiltered and uncopied.
     */
    override fun invoke(series: List<Series>) = series
}
