package com.sydatia.shared.domain.sports;

import com.sydatia.shared.domain.base.model.Segment;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SegmentRepository {
    @Nullable
    Object getAllSegments(@NotNull Continuation<? super List<Segment>> completion);

    /**
     * Completes with a Boolean; may return the suspension marker instead.
     */
    @Nullable
    Object removeAllSegments(@NotNull Continuation<? super Boolean> completion);
}
