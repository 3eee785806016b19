/*
 * Holds a single shared integer constant for text ad mapping.
 */
package com.sydatia.shared.presentation.common;

public final class TextAdMapperKt {
    public static final int AD_WORD_COUNT = 500;
}
