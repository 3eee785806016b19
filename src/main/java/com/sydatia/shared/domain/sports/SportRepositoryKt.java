/*
 * Declares ALL_SPORTS_ID as the string "0", matching ALL_SPORTS' int value.
 */
package com.sydatia.shared.domain.sports;

import org.jetbrains.annotations.NotNull;

public final class SportRepositoryKt {
   @NotNull
   public static final String ALL_SPORTS_ID = "0";
}
