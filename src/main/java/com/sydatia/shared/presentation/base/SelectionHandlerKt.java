/*
 * Holds a shared sentinel meaning no selected index, set below any valid index.
 */
package com.sydatia.shared.presentation.base;

public final class SelectionHandlerKt {
    public static final int NO_INDEX = -1;
}
