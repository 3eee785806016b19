package com.sydatia.shared.utils;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class CoroutineUtilsKt {
    @NotNull
    public static final CoroutineScope getMainScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @NotNull
    public static final CoroutineContext getStoreContext() {
        // Each call yields a context with a fresh Job, so cancelling one does not cancel another.
        return getMainScope().getCoroutineContext();
    }
}
