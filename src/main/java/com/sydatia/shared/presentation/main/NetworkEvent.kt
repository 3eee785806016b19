package com.sydatia.shared.presentation.main

sealed class NetworkEvent {
    /**
     * The network went away, so actions that need it fail.
     */
    data object ActionFailed : NetworkEvent()

    data object Available : NetworkEvent()
}
