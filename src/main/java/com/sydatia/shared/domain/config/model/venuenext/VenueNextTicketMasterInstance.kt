package com.sydatia.shared.domain.config.model.venuenext

/**
 * [instance] is the path segment that picks the ticket account in a venue deep link.
 */
enum class VenueNextTicketMasterInstance(val instance: String) {
    STUDENT("student"),
    NON_STUDENT("non_student"),
}
