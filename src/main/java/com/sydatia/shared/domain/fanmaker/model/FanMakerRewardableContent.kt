/*
 * Holds the text, colours, logo and optional button shown for a reward, plus its type.
 * dismissDelayMillis defaults to 4000 unless the caller passes another value.
 */
package com.sydatia.shared.domain.fanmaker.model

data class FanMakerRewardableContent(
    val scorable: Boolean,
    val success: Boolean?,
    val message: String?,
    val pointsToGrant: Int?,
    val headerBackgroundColor: String,
    val headerTextColor: String,
    val subTextColor: String,
    val backgroundColor: String,
    val buttonColor: String,
    val buttonTextColor: String,
    val logoImageUrl: String,
    val headerText: String,
    val subText: String,
    val buttonText: String?,
    val buttonUrl: String?,
    val type: FanMakerRewardableContentType,
    val dismissDelayMillis: Long = 4000,
)
