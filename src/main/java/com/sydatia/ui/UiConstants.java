/*
 * Gathers shared numeric UI values as compile-time constants: fractions from 0.1 to 0.95, alpha
 * levels, horizontal alignment biases, an angle, a duration and small counts, reached through the
 * class or its single INSTANCE.
 */
package com.sydatia.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class UiConstants {
    /**
     * Stability flag read by the Compose runtime together with the annotation above.
     */
    public static final int $stable = 0;
    @NotNull
    public static final UiConstants INSTANCE;
    public static final float PERCENT_10 = 0.1F;
    public static final float PERCENT_12 = 0.12F;
    public static final float PERCENT_20 = 0.2F;
    public static final float PERCENT_25 = 0.25F;
    public static final float PERCENT_30 = 0.3F;
    public static final float PERCENT_50 = 0.5F;
    public static final float PERCENT_60 = 0.6F;
    public static final float PERCENT_75 = 0.75F;
    public static final float PERCENT_90 = 0.9F;
    public static final float PERCENT_95 = 0.95F;
    public static final float TRANSPARENT_ALPHA = 0.0F;
    /**
     * Integer alpha on a 0–255 scale: 25/255 ≈ 0.098, close to the 0.1 of PERCENT_10.
     */
    public static final int INT_ALPHA_10 = 25;
    public static final float SEMI_DISABLED_ALPHA = 0.7F;
    public static final float DISABLED_ALPHA = 0.4F;
    public static final float HALF_ALPHA = 0.5F;
    public static final float SOLID_ALPHA = 1.0F;
    /**
     * Alignment biases run from -1 (left) through 0 (center) to 1 (right).
     */
    public static final float CENTER_ALIGN = 0.0F;
    public static final float LEFT_ALIGN = -1.0F;
    public static final float RIGHT_ALIGN = 1.0F;
    public static final float OFFSET_HALF = 0.5F;
    public static final float ROTATE_270 = 270.0F;
    public static final int SHIMMER_DURATION = 1000;
    public static final int COUNT_3 = 3;
    public static final int COUNT_6 = 6;
    public static final int COUNT_10 = 10;
    public static final int TEASER_MAX_LINES = 2;

    static {
        INSTANCE = new UiConstants();
    }
}
