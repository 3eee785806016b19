/*
 * Marks content that can trigger an ad, identified by its contentId.
 */
package com.sydatia.shared.domain.analytics.model

interface AdvertisementTrigger {
    val contentId: String
}
