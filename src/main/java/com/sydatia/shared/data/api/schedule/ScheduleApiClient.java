package com.sydatia.shared.data.api.schedule;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel;
import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentsItemsResponseApiModel;
import com.sydatia.shared.data.api.schedule.model.ScheduleResponseApiModel;
import com.sydatia.shared.data.api.schedule.model.ScheduleSeasonApiModel;
import com.sydatia.shared.data.api.schedule.model.SportSeasonApiModel;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for schedule.
 */
public interface ScheduleApiClient {

    /**
     * Takes a Set, so duplicate sport ids collapse before the call. The result is one list
     * covering all of them.
     */
    @Nullable
    Object getSeasonsForSports(@NotNull Set<String> sportIds, @NotNull Continuation<? super ApiResult<? extends List<SportSeasonApiModel>>> $completion);

    /**
     * The single-sport form returns one ScheduleSeasonApiModel, not a list.
     */
    @Nullable
    Object getSeasonsForSport(@NotNull String sport, @NotNull Continuation<? super ApiResult<ScheduleSeasonApiModel>> $completion);

    /**
     * Every filter may be null. Only the continuation is required.
     */
    @Nullable
    Object getSchedules(@Nullable String season, @Nullable String sport, @Nullable MatchLocationApiModel location,
                        @Nullable String conference, @Nullable String opponent, @Nullable String hostingConference,
                        @Nullable String visitingConference, @Nullable String teamCode,
                        @NotNull Continuation<? super ApiResult<ScheduleResponseApiModel>> $completion);

    /**
     * Completes with a bare Boolean, not an ApiResult, so no failure detail is carried.
     */
    @Nullable
    Object isCalendarFileEmpty(@NotNull String fileName, @NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object getScheduleOpponentByOpponentGlobalId(@NotNull String opponentGlobalId, @NotNull String seasonId, @NotNull String sportId,
                                                  @NotNull Continuation<? super ApiResult<ScheduleOpponentsItemsResponseApiModel>> $completion);
}
