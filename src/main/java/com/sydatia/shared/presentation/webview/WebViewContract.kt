/*
 * Defines the state, actions and side effects for a web view screen, along with a store whose
 * initial state is not in progress. Its dispatch ignores every action, including Submit.
 */
package com.sydatia.shared.presentation.webview

import com.sydatia.shared.core.Effect

interface WebViewContract {
    class Store : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            // no action
        }
    }

    data class State(
        val inProgress: Boolean = false
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class Submit(
            val username: String,
            val password: String
        ) : Action()
    }

    sealed class SideEffect : Effect {
        object SuccessNavigation : SideEffect()
    }
}
