/*
 * Holds two public integer year counts, 2 and 4, and no logic.
 */
package com.sydatia.shared.utils.datetime;

public final class CalendarProviderKt {
    public static final int PRECEDING_YEARS = 2;
    public static final int SUCCEEDING_YEARS = 4;
}
