/*
 * Gives each of five top-level navigation entries a distinct int from 0 to 4, plus one shared
 * instance.
 */
package com.sydatia.shared.domain.config.model;

import org.jetbrains.annotations.NotNull;

// Keys for top level navigation items
public final class NavigationId {
    /**
     * Each value differs, so a new entry needs an unused number.
     */
    public static final int HOME = 0;
    public static final int SPORTS = 1;
    public static final int SCHEDULE = 2;
    public static final int SEARCH = 3;
    public static final int FEATURES = 4;

    @NotNull
    public static final NavigationId INSTANCE = new NavigationId();

    private NavigationId() {
    }
}
