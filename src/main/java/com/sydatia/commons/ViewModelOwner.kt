package com.sydatia.commons

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.sydatia.shared.core.Action
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.State
import com.sydatia.shared.core.ViewModel
import kotlinx.coroutines.launch

/**
 * A screen (activity or fragment) that renders the states of its [viewModel] and sends it the
 * user's actions.
 */
interface ViewModelOwner<VS : State, VA : Action, VE : Effect> {
    val viewModel: ViewModel<VS, VA, VE>
    val screenLifecycle: Lifecycle
    val rootView: View

    /** Delivers each state to [onViewStateUpdate] while the screen is at least started. */
    fun observeStates() {
        screenLifecycle.coroutineScope.launch {
            viewModel.store.observeState()
                .flowWithLifecycle(screenLifecycle, Lifecycle.State.STARTED)
                .collect { onViewStateUpdate(it) }
        }
    }

    fun onViewStateUpdate(state: VS) {}

    fun onViewEffect(effect: VE) {}

    fun dispatchViewAction(action: VA) {
        viewModel.store.dispatch(action)
    }
}
