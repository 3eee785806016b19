package com.sydatia.shared.domain.roster;

import com.sydatia.shared.domain.base.RepositoryResult;
import com.sydatia.shared.domain.base.model.Sport;
import com.sydatia.shared.domain.roster.model.Personnel;
import com.sydatia.shared.domain.roster.model.PlayerStory;
import com.sydatia.shared.domain.roster.model.Roster;
import com.sydatia.shared.domain.roster.model.RosterFilter;
import com.sydatia.shared.domain.roster.model.RosterSortOption;
import com.sydatia.shared.domain.schedule.model.Season;
import com.sydatia.shared.domain.schedule.model.SportSeason;
import com.sydatia.shared.presentation.roster.list.model.RosterOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mixes suspend calls, plain calls and Flows; suspend methods return Object because they may
 * return the coroutine suspension marker.
 */
public interface RosterRepository {
    void cacheRoster(@NotNull Roster roster);

    @Nullable
    Object fetchSeasons(@NotNull String tenantCode, @NotNull String sportCode, @NotNull String year, @NotNull Continuation<? super RepositoryResult<SportSeason>> completion);

    @Nullable
    Object getPlayer(@NotNull String playerId, @NotNull String rosterCode, @NotNull Continuation<? super RepositoryResult<Personnel.Player>> completion);

    @Nullable
    Object getPlayerNews(@NotNull String playerTag, @NotNull Continuation<? super RepositoryResult<List<PlayerStory>>> completion);

    @Nullable
    Object getRecentSearches(@NotNull Continuation<? super List<String>> completion);

    @Nullable
    Object getRoster(@NotNull Season playSeason, @NotNull Sport sport, @NotNull RosterFilter rosterFilter, @NotNull RosterSortOption rosterSortOptions, @NotNull Continuation<? super RepositoryResult<Roster>> completion);

    /**
     * Not suspending and nullable, so callers must handle a null result.
     */
    @Nullable
    RosterOptions getRosterOptions (@NotNull Sport sport);

    @Nullable
    Object getStaff(@NotNull String rosterCode, @NotNull Continuation<? super RepositoryResult<Personnel.Staff>> completion);

    /**
     * Completes with Unit, so any matches are not returned by this call.
     */
    @Nullable
    Object queryPersonnelList(@NotNull String query, @NotNull RosterFilter filter, @NotNull Continuation<? super Unit> completion);

    @Nullable
    Object saveSearch(@NotNull String playerName, @NotNull Continuation<? super Unit> completion);

    /**
     * Synchronous, yet still wrapped in a RepositoryResult rather than returned bare.
     */
    @NotNull
    RepositoryResult<String> getCachedRosterId();

    /**
     * Flows are collected by callers and can emit values over time.
     */
    @NotNull
    Flow<Personnel.Player> getCachedPlayer();

    @NotNull
    Flow<List<Personnel>> getSearchedPlayers();

    void setRosterOptions(@NotNull Sport sport, @NotNull Season season, @NotNull RosterFilter rosterFilter, @NotNull RosterSortOption rosterSortOption);
}
