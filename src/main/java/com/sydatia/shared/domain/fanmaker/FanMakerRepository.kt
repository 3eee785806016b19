/*
 * Declares FanMaker reward calls that take a content id and type and may return null, plus a call
 * for dismissing the welcome modal.
 */
package com.sydatia.shared.domain.fanmaker

import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent

interface FanMakerRepository {
    suspend fun rewardUser(contentId: String, contentType: String): FanMakerRewardableContent?

    fun fanMakerWelcomeModalDismissed()

    suspend fun getRewardableContent(contentId: String, contentType: String): FanMakerRewardableContent?

    /**
     * Process-wide state: one value per field, shared by every caller of the repository.
     */
    companion object {
        // Content type values; the calls take contentType as a plain String, so the type system
        // does not limit it to these.
        const val ARTICLE = "article"
        const val STREAM = "stream"
        const val VIDEO = "video"

        var userId: String? = null
        var accessToken: String? = null

        var isFanMakerModalEnabled: Boolean = false
        var isWelcomeContentPresented: Boolean = false
    }
}
