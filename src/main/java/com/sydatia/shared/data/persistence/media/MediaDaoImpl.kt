/*
 * Stores the last playback position of each media item in the media history table and wipes that
 * table on logout. Writes record the type by its name, and reads fall back to 0.
 */
package com.sydatia.shared.data.persistence.media

import com.sydatia.shared.di.DatabaseWrapper
import com.sydatia.shared.domain.base.model.MediaType

internal class MediaDaoImpl(dbWrapper: DatabaseWrapper) : MediaDao {
    private val mediaQueries = dbWrapper.instance.mediaHistoryQueries

    override fun onLogin() {
        super.onLogin()
    }

    override fun onLogout() {
        super.onLogout()
        mediaQueries.deleteAll()
    }

    override suspend fun setLastPlayedDuration(mediaId: String, type: MediaType, duration: Long) {
        mediaQueries.insertUpdateMediaHistory(mediaId, type.name, duration)
    }

    override suspend fun getLastPlayedDuration(mediaId: String): Long {
        return try {
            mediaQueries.getMediaHistory(mediaId).executeAsOne().lastPosition
        } catch (ex: NullPointerException) {
            0L
        }
    }
}
