package com.sydatia.shared.data.api.history;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.history.model.HistoryApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for history.
 */
public interface HistoryApiClient {

    /**
     * Both seasonId and opponentId are required, and the result is a single HistoryApiModel.
     */
    @Nullable
    Object fetchOpponentHistory(@NotNull String seasonId, @NotNull String opponentId, @NotNull Continuation<? super ApiResult<HistoryApiModel>> $completion);
}
