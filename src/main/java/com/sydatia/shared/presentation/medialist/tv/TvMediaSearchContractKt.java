/*
 * Holds the minimum query length before a TV media search runs.
 */
package com.sydatia.shared.presentation.medialist.tv;

public final class TvMediaSearchContractKt {
    public static final int SEARCH_MIN_LENGTH = 3;
}
