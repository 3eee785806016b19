/*
 * Navigates to a ticket account screen, picking the student or non-student instance by isStudent.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.domain.config.model.venuenext.VenueNextTicketMasterInstance
import io.ktor.http.Url

internal class HandleTicketMasterAccountAction(
    private val isStudent: Boolean,
    private val store: MoreContract.Store,
    private val sourceDeepLink: String,
) {
    suspend operator fun invoke() {
        val instance =
            if (isStudent) {
                VenueNextTicketMasterInstance.STUDENT.instance
            } else {
                VenueNextTicketMasterInstance.NON_STUDENT.instance
            }

        // The link is the source deep link, a slash, then the instance; unlike the other actions,
        // last() throws if the router returns no entries.
        store.sideEffect(
            MoreContract.SideEffect.Navigate(
                store
                    .deepLinkRouter
                    .parseDeepLink(Url("$sourceDeepLink/$instance"))
                    .last(),
            ),
        )
    }
}
