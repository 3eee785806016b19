package com.sydatia.shared.data.api.roster;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.roster.model.CoachRosterApiModel;
import com.sydatia.shared.data.api.roster.model.PlayerRosterApiModel;
import com.sydatia.shared.data.api.roster.model.RelatedStoriesApiResponse;
import com.sydatia.shared.data.api.roster.model.RosterSeasonsApiModel;
import com.sydatia.shared.data.api.roster.model.StaffApiModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for roster.
 */
public interface RosterApiClient {

    @Nullable
    Object getRosterSeasons(@NotNull String sport, @NotNull Continuation<? super ApiResult<RosterSeasonsApiModel>> $completion);

    /**
     * season and sport may be null, but positions must be a list, which may be empty.
     */
    @Nullable
    Object getPlayerRoster(@Nullable String season, @Nullable String sport,
                           @NotNull List<String> positions,
                           @NotNull Continuation<? super ApiResult<PlayerRosterApiModel>> $completion);

    /**
     * Takes coachingSeason, not season, unlike the player and staff calls.
     */
    @Nullable
    Object getCoachRoster(@NotNull String coachingSeason, @NotNull String sport,
                          @NotNull Continuation<? super ApiResult<CoachRosterApiModel>> $completion);

    /**
     * Returns a list of staff, while getStaffById returns one StaffApiModel.
     */
    @Nullable
    Object getStaffRoster(@NotNull String season, @NotNull String sport,
                          @NotNull Continuation<? super ApiResult<? extends List<StaffApiModel>>> $completion);

    @Nullable
    Object getStaffById(@NotNull String id,
                        @NotNull Continuation<? super ApiResult<StaffApiModel>> $completion);

    /**
     * id is a string here, unlike the int storyId in NewsApiClient.
     */
    @Nullable
    Object getPlayerStories(@NotNull String id,
                            @NotNull Continuation<? super ApiResult<RelatedStoriesApiResponse>> $completion);
}
