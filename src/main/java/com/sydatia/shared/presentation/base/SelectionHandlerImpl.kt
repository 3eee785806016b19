/*
 * Returns new lists with updated selection state and never changes the passed list. A
 * single-select handler ignores select-all, and its toggle also transforms the first
 * already-selected item.
 */
package com.sydatia.shared.presentation.base

class SelectionHandlerImpl(
    private val isSingleSelect: Boolean = false
) : SelectionHandler {

    override fun <T : SelectableItem> toggleSelectAll(items: List<T>): List<T> {
        val updatedItems = arrayListOf<T>()

        if (!isSingleSelect) {

            // If every item is selected, all are turned off; otherwise all are turned on. An empty
            // list stays empty.
            val isAllSelected = items.all {
                it.isSelected
            }
            val newList = items.map {
                it.updateSelected(!isAllSelected) as T
            }
            updatedItems.addAll(newList)
            return newList
        }
        return items
    }

    override fun <T : SelectableItem> toggleItemSelection(
        items: List<T>,
        itemId: String,
        transform: (T) -> T
    ): List<T> {
        val updatedItems = items.toMutableList()

        if (isSingleSelect) {
            val selectedIndex = items.indexOfFirst { it.isSelected }
            if (selectedIndex != -1) {
                // If this item is also the target, transform runs on it twice.
                updatedItems[selectedIndex] = transform(updatedItems[selectedIndex])
            }
        }

        val itemIndex = items.indexOfFirst { it.id == itemId }
        // An unknown id gives -1, so the target step is skipped.
        if (itemIndex in items.indices) {
            updatedItems[itemIndex] = transform(updatedItems[itemIndex])
        }

        return updatedItems
    }
}
