package com.sydatia.shared.utils;

import org.jetbrains.annotations.Nullable;

public final class NumericExtensionsKt {
    /**
     * Null maps to 0, so a missing value and a real zero look the same.
     */
    public static final int orZero(@Nullable Integer num) {
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Same as the Integer form: null becomes 0L.
     */
    public static final long orZero(@Nullable Long l) {
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }
}
