/*
 * Contract for loading all sports, optionally with an all-sports option, and for reading, setting
 * or clearing favorite sports, each result wrapped in RepositoryResult.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport

interface SportRepository {
    /**
     * Callers that omit addAllSportsOption get its default of false.
     */
    suspend fun getAllSports(addAllSportsOption: Boolean = false) : RepositoryResult<List<Sport>>

    suspend fun getFavoriteSports() : RepositoryResult<List<Sport>>
    /**
     * Favorites are set by sport id, not by Sport objects.
     */
    suspend fun setFavoriteSports(sportIds: List<String>) : RepositoryResult<Unit>
    suspend fun removeAllFavoriteSports() : RepositoryResult<Unit>
}
