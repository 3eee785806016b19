package com.sydatia.shared.core

import com.sydatia.shared.presentation.main.NetworkEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the last reported network state; a new collector gets it at once.
 */
class NetworkConnectivityManager {
    private val state = MutableStateFlow<NetworkEvent?>(null)

    val events: Flow<NetworkEvent> = state.filterNotNull()

    fun notify(isNetworkAvailable: Boolean) {
        state.value = if (isNetworkAvailable) NetworkEvent.Available else NetworkEvent.ActionFailed
    }
}
