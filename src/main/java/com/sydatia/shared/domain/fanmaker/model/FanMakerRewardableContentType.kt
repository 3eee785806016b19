/*
 * Kinds of rewardable content: welcome content, or content that granted points.
 */
package com.sydatia.shared.domain.fanmaker.model

enum class FanMakerRewardableContentType {
    WELCOME_CONTENT,
    GRANTED_POINTS_CONTENT,
}
