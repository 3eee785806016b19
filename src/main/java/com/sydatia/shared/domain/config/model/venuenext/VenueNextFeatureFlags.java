/*
 * Lowercase string keys for VenueNext features, kept as compile-time constants beside a singleton
 * INSTANCE, so changing a value changes the key itself.
 */
package com.sydatia.shared.domain.config.model.venuenext;

import org.jetbrains.annotations.NotNull;

public final class VenueNextFeatureFlags {
    @NotNull
    public static final VenueNextFeatureFlags INSTANCE = new VenueNextFeatureFlags();

    @NotNull
    public static final String EXPERIENCES = "experiences";

    /**
     * The key is "orderhistory", with no separator between the words.
     */
    @NotNull
    public static final String ORDER_HISTORY = "orderhistory";

    @NotNull
    public static final String MERCHANDISE = "merchandise";

    @NotNull
    public static final String CONCESSIONS = "concessions";

    @NotNull
    public static final String WALLET = "wallet";
}
