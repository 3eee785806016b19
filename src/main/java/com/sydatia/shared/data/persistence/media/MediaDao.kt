package com.sydatia.shared.data.persistence.media

import com.sydatia.shared.data.persistence.auth.AuthListener
import com.sydatia.shared.domain.base.model.MediaType

/**
 * Also an AuthListener, so implementations are told of login and logout.
 */
interface MediaDao : AuthListener {

    suspend fun setLastPlayedDuration(mediaId: String, type: MediaType, duration: Long)

    /**
     * The read takes only the mediaId, while the write also takes a MediaType, so the type cannot
     * narrow a read.
     */
    suspend fun getLastPlayedDuration(mediaId: String): Long
}
