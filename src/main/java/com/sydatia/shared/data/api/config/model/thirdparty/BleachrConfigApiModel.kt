/*
 * Holds one account's configuration for the third-party integration as a serializable data class,
 * covering display name, three primary colour strings, reward labels and verification flags.
 */
package com.sydatia.shared.data.api.config.model.thirdparty

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects input that omits any of these keys
 * when decoding.
 */
@Serializable
data class BleachrConfigApiModel(
    val accountId: String,
    val active: Boolean,
    val appDisplayName: String,
    val darkPrimaryColor: String,
    val fixedEventId: String,
    val lightPrimaryColor: String,
    val mediumPrimaryColor: String,
    val requireStudentVerification: Boolean,
    val rewardPointsIconLabel: String,
    val rewardsPointsLabel: String
)
