/*
 * Declares operations for updating data tied to an optional topic, starting a channel listener,
 * reading tags, the channel ID and the anonymous named user, and sending attribute maps.
 */
package com.sydatia.util;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AirshipHandler {
    void updateAirshipData(@Nullable String topic);

    void startChannelListener();

    @NotNull
    Set<String> tags();

    @NotNull
    String getAnonymousNamedUser();

    @Nullable
    String getChannelId();

    void addAttributesToAirship(@NotNull Map<String, ? extends Object> attributes);

    boolean isAnonymousNamedUser();

}
