/*
 * Toggles one item by id, or all items, returning a List of the same type T.
 */
package com.sydatia.shared.presentation.base

interface SelectionHandler {
    fun <T : SelectableItem> toggleItemSelection(items: List<T>, selectedItemId: String, copy: (T) -> T): List<T>

    fun <T : SelectableItem> toggleSelectAll(items: List<T>): List<T>
}
