package com.sydatia.shared.utils;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceUtils {
    /**
     * Suspend function: returns the id or a suspension marker, with the id then delivered through
     * the continuation.
     */
    @Nullable
    Object getDeviceId(@NotNull Continuation<? super String> continuation);
}
