/*
 * Exposes two fixed integer pairs, 320 by 50 and 300 by 250, through static fields and through
 * instance getters on a singleton INSTANCE that return those same pair objects.
 */
package com.sydatia.shared.domain.config.model.ad;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class GoogleAdSize {
    @NotNull
    public static final GoogleAdSize INSTANCE = new GoogleAdSize();

    @NotNull
    public static final Pair<Integer, Integer> BANNER_AD;

    @NotNull
    public static final Pair<Integer, Integer> MED_RECT_AD;

    @NotNull
    public final Pair<Integer, Integer> getBANNER_AD() {
        return BANNER_AD;
    }

    @NotNull
    public final Pair<Integer, Integer> getMED_RECT_AD() {
        return MED_RECT_AD;
    }

    static {
        // The static block assigns both pairs once, at class load.
        BANNER_AD = new Pair<>(320, 50);
        MED_RECT_AD = new Pair<>(300, 250);
    }
}
