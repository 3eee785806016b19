/*
 * Serializable hero promo settings: two Boolean flags, an Int secondsPerSlide and the slide
 * strings.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class HeroPromoJson(
    val hideHero: Boolean,
    val showManySlides: Boolean,
    val secondsPerSlide: Int,
    val slides: List<String>,
)
