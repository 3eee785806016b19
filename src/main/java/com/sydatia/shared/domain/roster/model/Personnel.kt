/*
 * Models roster members as a closed hierarchy where each Personnel value is either a Player or a
 * Staff, so a when over it can cover both cases without an else branch. Both are data classes, so
 * they compare by value and support copy.
 */
package com.sydatia.shared.domain.roster.model

import com.sydatia.shared.domain.base.model.SocialMediaType

sealed class Personnel {
    /**
     * Height, weight, previous school and both image URLs are nullable; the other fields cannot be
     * null.
     */
    data class Player(
        val id: String,
        val rosterPlayerId: String,
        val fullName: String,
        val firstName: String,
        val lastName: String,
        val gender: Gender,
        val positionNumber: String,
        val positionName: String,
        val height: String?,
        val weight: String?,
        val highSchool: String,
        val previousSchool: String?,
        val homeTown: String,
        val headshotThumbUrl: String?,
        val actionShotImageUrl: String?,
        val classYear: String,
        val socialMediaUrlMap: Map<SocialMediaType, String>,
        val bio: String,
    ) : Personnel()

    /**
     * Staff has no position or class year fields, so its search match uses only the full name.
     */
    data class Staff(
        val id: String,
        val firstName: String,
        val lastName: String,
        val fullName: String,
        val role: String,
        val profileImageUrl: String?,
        val rosterThumbnailUrl: String?,
        val rosterId: String,
        val biography: String,
    ) : Personnel()
}
