package com.sydatia.shared.domain.history;

import com.sydatia.shared.domain.base.RepositoryResult;
import com.sydatia.shared.domain.history.model.OpponentHistory;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HistoryRepository {
    /**
     * Suspend call: returns either the result or the coroutine suspension marker, not always the
     * value.
     */
    @Nullable
    Object getOpponentHistory(
            @NotNull String mediaId,
            @NotNull String historyId,
            @NotNull Continuation<? super RepositoryResult<OpponentHistory>> completion
    );
}
