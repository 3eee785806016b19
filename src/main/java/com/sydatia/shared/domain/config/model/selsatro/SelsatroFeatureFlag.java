package com.sydatia.shared.domain.config.model.selsatro;

import org.jetbrains.annotations.NotNull;

/**
 * Lowercase string keys for Selsatro features; changing a value changes the key itself.
 */
public final class SelsatroFeatureFlag {
    @NotNull
    public static final SelsatroFeatureFlag INSTANCE = new SelsatroFeatureFlag();

    @NotNull
    public static final String MANAGE = "manage";

    @NotNull
    public static final String PURCHASE = "purchase";
}
