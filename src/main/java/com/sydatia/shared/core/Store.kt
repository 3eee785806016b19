/*
 * Keeps a state in a lazily created MutableStateFlow and sends one-off effects through an
 * unbounded channel, all inside the store's own Main-dispatcher coroutine scope. Subclasses supply
 * initState and dispatch, and observers collect observeState and observeSideEffect.
 */
package com.sydatia.shared.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class Store<S : State, A : Action, E : Effect> : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Lazy, so initState runs on the first read of state rather than in the base constructor; NONE
     * skips locking on that first read.
     */
    val state: MutableStateFlow<S> by lazy(LazyThreadSafetyMode.NONE) { MutableStateFlow(initState()) }
    var currentState: S
        get() = state.value
        set(value) {
            state.value = value
        }

    @JvmName("readCurrentState")
    fun getCurrentState(): S = currentState

    @JvmName("writeCurrentState")
    fun setCurrentState(value: S) {
        currentState = value
    }

    abstract fun initState(): S

    /**
     * Unlimited capacity means send never suspends, and receiveAsFlow hands each effect to only
     * one collector.
     */
    private val effects = Channel<E>(capacity = Channel.UNLIMITED, onBufferOverflow = BufferOverflow.SUSPEND)
    private val mutex = Mutex()

    abstract fun dispatch(action: A)

    fun observeState(): StateFlow<S> {
        return state.asStateFlow()
    }

    fun observeSideEffect(): Flow<E> {
        return effects.receiveAsFlow()
    }

    fun sideEffect(effect: E): Job = launch {
        effects.send(effect)
    }

    suspend fun updateStateSafely(updateState: (S) -> S) {
        // Serializes read-modify-write updates, but writes made through currentState skip this
        // lock.
        mutex.withLock {
            state.value = updateState(currentState)
        }
    }

}
