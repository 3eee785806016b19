/*
 * Forwards each auth status change event, unchanged, to the More store's onAuthStatusChanged
 * handler.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.Event

internal class AuthStatusChangedHandler(
    private val store: MoreContract.Store,
) {
    suspend operator fun invoke(changed: Event.AuthStatusChanged) {
        store.onAuthStatusChanged(changed)
    }
}
