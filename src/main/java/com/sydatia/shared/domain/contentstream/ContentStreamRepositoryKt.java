/*
 * Declares a single compile-time int constant, ALL_SPORTS, set to 0.
 */
package com.sydatia.shared.domain.contentstream;

public final class ContentStreamRepositoryKt {
   public static final int ALL_SPORTS = 0;
}
