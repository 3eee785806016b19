/*
 * Adapts repository errors to a plain function type by forwarding each error unchanged to the
 * store's handleError.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.domain.base.RepositoryError

class RepositoryErrorHandler(
    private val store: ScheduleContract.Store
): (RepositoryError) -> Unit {

    override fun invoke(error: RepositoryError) {
        store.handleError(error)
    }
}
