/*
 * Represents one media tab as an immutable value whose selection state changes only by producing a
 * copy through SelectableItem.
 */
package com.sydatia.shared.presentation.mediatab.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.base.SelectableItem

data class MediaTabUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val title: String,
    val mediaType: MediaType,
) : SelectableItem {

    /**
     * Returns a new instance with only isSelected replaced, so callers must keep the returned item
     * rather than the original.
     */
    override fun updateSelected(selected: Boolean): SelectableItem = copy(isSelected = selected)
}
