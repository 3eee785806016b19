/*
 * Holds the minimum character count before a roster search query runs.
 */
package com.sydatia.shared.presentation.roster.search;

public final class RosterSearchContractKt {
    public static final int MIN_CHAR_COUNT_FOR_QUERY = 3;
}
