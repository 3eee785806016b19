package com.sydatia.shared.presentation.mediaplayer

import kotlinx.coroutines.flow.FlowCollector

class LoginStatusCollector<T>(private val store: MediaPlayerContract.Store) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // A signed-in user no longer needs the login or subscription prompts
            store.currentState = store.currentState.copy(canShowSubscriptionDialog = false, canShowLoginDialog = false)
        }
        // Reloads on every emission, signed in or out; prompts are cleared only on sign-in.
        store.reloadContent(false)
    }
}
