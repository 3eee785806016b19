package com.sydatia.shared.presentation.base;

import org.jetbrains.annotations.NotNull;

/**
 * An item with a string id and a selected flag.
 */
public interface SelectableItem {
    @NotNull
    String getId();

    boolean isSelected();

    /**
     * Yields the item carrying the given selected flag.
     */
    @NotNull
    SelectableItem updateSelected(boolean selected);
}
