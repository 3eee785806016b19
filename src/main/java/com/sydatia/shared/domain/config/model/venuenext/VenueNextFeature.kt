package com.sydatia.shared.domain.config.model.venuenext

/**
 * [flag] is the last path segment of a venue deep link that opens the feature.
 */
enum class VenueNextFeature(val flag: String) {
    WALLET("wallet"),
    ORDER_HISTORY("order_history"),
    F_AND_B("f_and_b"),
    MERCHANDISE("merchandise"),
    EXPERIENCES("experiences"),
}
