/*
 * Holds a string placeholder id used where a hero id is absent.
 */
package com.sydatia.shared.presentation.common;

import org.jetbrains.annotations.NotNull;

public final class GameDetailHeroUiModelKt {
    @NotNull
    public static final String EMPTY_ID_PLACEHOLDER = "-1";
}
