/*
 * Exposes the main store to the shared ViewModel base and keeps public mutable flags for callers
 * to read and set. It also forwards navigation reselection to the scroll-to-top handler.
 */
package com.sydatia.ui.main

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.main.MainContract
import com.sydatia.util.ScrollToTopHandler
import kotlinx.coroutines.launch

class MainViewModel(
    override val store: MainContract.Store,
    val scrollToTopHandler: ScrollToTopHandler,
) : ViewModel<MainContract.State, MainContract.Action, MainContract.SideEffect>() {

    var lastNavDestination: Int? = null
    var shouldNavigateSelsatroAlertCanceled = true
    var isHomeViewEventSent: Boolean = false
    var isFullScreen: Boolean = false

    fun navigationReselected() {
        // Running the handler inside a coroutine on viewModelScope means callers need not be in a
        // coroutine themselves.
        viewModelScope.launch {
            scrollToTopHandler.navigationReselected()
        }
    }
}
