/*
 * An id plus a read-only selection flag; updateSelected returns a SelectableItem.
 */
package com.sydatia.shared.presentation.base

interface SelectableItem {
    val id: String
    val isSelected: Boolean

    fun updateSelected(selected: Boolean): SelectableItem
}
