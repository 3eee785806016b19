/*
 * Holds the photo count value used when the count is unknown.
 */
package com.sydatia.shared.presentation.gamedetail;

public final class GameDetailContractKt {
    public static final int UNKNOWN_PHOTO_COUNT = 0;
}
