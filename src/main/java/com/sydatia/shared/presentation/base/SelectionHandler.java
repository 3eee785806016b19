package com.sydatia.shared.presentation.base;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SelectionHandler {
    /**
     * The copy function produces an item of the same type T, so the result list keeps the element
     * type.
     */
    @NotNull
    <T extends SelectableItem> List<T> toggleItemSelection(@NotNull List<? extends T> items, @NotNull String selectedItemId, @NotNull Function1<? super T, ? extends T> copy);

    @NotNull
    <T extends SelectableItem> List<T> toggleSelectAll(@NotNull List<? extends T> items);
}
