/*
 * Holds a single shared category id constant for media lists.
 */
package com.sydatia.shared.presentation.medialist;

public final class MediaListContractKt {
    public static final int LEAN_STREAM_CATEGORY_ID = -99;
}
