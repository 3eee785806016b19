/*
 * An Android ViewModel base that owns a Store and a main scope, and cancels both when cleared so
 * their coroutines stop with it.
 */
package com.sydatia.shared.core

import com.sydatia.shared.utils.getMainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class ViewModel<S : State, A : Action, E : Effect> : androidx.lifecycle.ViewModel() {

    val viewModelScope: CoroutineScope = getMainScope()
    abstract val store: Store<S, A, E>

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        store.cancel()
    }

}
