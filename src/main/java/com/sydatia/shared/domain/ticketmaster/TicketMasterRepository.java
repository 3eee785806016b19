package com.sydatia.shared.domain.ticketmaster;

import com.sydatia.shared.data.api.auth.model.TicketMasterUserData;
import com.sydatia.shared.domain.base.RepositoryResult;
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction;
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterEvent;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a Kotlin suspend function seen from Java: it returns either its result or a
 * suspension marker, and the result otherwise arrives through the continuation.
 */
public interface TicketMasterRepository {
    @Nullable
    Object fetchAttractions(@NotNull Continuation<? super RepositoryResult<List<TicketMasterAttraction>>> continuation);

    @Nullable
    Object fetchEventsByAttractionId(@NotNull String attractionId, @NotNull Continuation<? super RepositoryResult<List<TicketMasterEvent>>> continuation);

    /**
     * The result is keyed by string and holds an Integer per key.
     */
    @Nullable
    Object getUpcomingEventsForEachAttraction(@NotNull List<String> attractionIds, @NotNull Continuation<? super RepositoryResult<Map<String, Integer>>> continuation);

    /**
     * The user data may be null.
     */
    @Nullable
    Object handleTicketMasterUser(@Nullable TicketMasterUserData ticketMasterUserData, boolean isNewUser, @NotNull Continuation<? super RepositoryResult<Map<String, Object>>> continuation);
}
