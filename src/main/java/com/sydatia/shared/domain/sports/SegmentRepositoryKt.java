/*
 * Declares one string constant, TAG, whose text ends in a colon and space.
 */
package com.sydatia.shared.domain.sports;

import org.jetbrains.annotations.NotNull;

public final class SegmentRepositoryKt {
   @NotNull
   public static final String TAG = "Bleh SegmentRepository: ";
}
