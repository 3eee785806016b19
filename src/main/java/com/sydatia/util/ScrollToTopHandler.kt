package com.sydatia.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ScrollToTopHandler {

    /**
     * An unlimited buffer means send never suspends, so reselect taps queue until something
     * collects them.
     */
    private val navigationReselected = Channel<Boolean>(Channel.UNLIMITED, BufferOverflow.SUSPEND)

    /**
     * Returns a flow of the event that occurs when user clicks on the selected
     * navigation item.
     */
    fun observeNavigationReselectedEvents(): Flow<Boolean> {
        // Each event goes to exactly one collector; with several collectors, taps are split among
        // them rather than broadcast.
        return navigationReselected.receiveAsFlow()
    }

    suspend fun navigationReselected() {
        navigationReselected.send(true)
    }
}
