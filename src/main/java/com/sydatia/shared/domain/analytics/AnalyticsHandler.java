package com.sydatia.shared.domain.analytics;

import com.sydatia.shared.domain.analytics.model.AnalyticsEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Events go through filter before onEvent; handleEvent is the entry point that enforces this.
 */
public interface AnalyticsHandler {
    
    @Nullable
    Object onEvent(@NotNull AnalyticsEvent event, @NotNull Continuation<? super Unit> $completion);
    
    boolean filter(@NotNull AnalyticsEvent event);
    
    @Nullable
    Object handleEvent(@NotNull AnalyticsEvent event, @NotNull Continuation<? super Unit> $completion);
    
    public static final class DefaultImpls {
        
        @Nullable
        public static Object handleEvent(@NotNull AnalyticsHandler $this, @NotNull AnalyticsEvent event, @NotNull Continuation<? super Unit> $completion) {
            // Events rejected by filter complete at once with Unit.
            if ($this.filter(event)) {
                Object result = $this.onEvent(event, $completion);
                // A suspended marker is passed back so the caller resumes later; any other onEvent
                // result is replaced by Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
