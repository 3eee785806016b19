/*
 * Two features: an event list and ticket management.
 */
package com.sydatia.shared.domain.config.model.selsatro

enum class SelsatroFeature {
    EVENT_LIST,
    TICKET_MANAGEMENT,
}
