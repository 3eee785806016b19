/*
 * Only when the event reports a login, refreshes favorite sports through the store, then reloads
 * the store's user from the auth repository.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.Event

class AuthStatusChangedAction(
    private val authStatusChanged: Event.AuthStatusChanged,
    private val store: MoreContract.Store,
) {

    suspend fun run() {
        if(!authStatusChanged.isLoggedIn) return
        store.refreshFavoriteSports()
        store.user = store.authRepository.getUser().result
    }
}
