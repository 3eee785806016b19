/*
 * Holds a sentinel meaning no calendar index, set below any valid index.
 */
package com.sydatia.shared.presentation.schedule.calendar;

public final class CalendarContractKt {
    public static final int NO_INDEX = -1;
}
