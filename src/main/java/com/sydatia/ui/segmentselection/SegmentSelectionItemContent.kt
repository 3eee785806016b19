/*
 * Draws one row of a segment list. It holds the list, modifier and action callback, and each call
 * with an index hands that entry's id, name and selection flag to SegmentSelectionItem.
 */
package com.sydatia.ui.segmentselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.shared.presentation.base.model.SegmentsUiModel
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

class SegmentSelectionItemContent(
    private val items: List<SegmentsUiModel>,
    private val modifier: Modifier,
    private val dispatch: (SegmentSelectionContract.Action) -> Unit
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Rows read the list captured at construction, so an index past its end throws and a
        // changed list needs a new instance.
        val item = items[index]
        // Every row is drawn with isEditScreen = true, whatever its selection state.
        SegmentSelectionItem(
            modifier = modifier,
            id = item.id,
            name = item.name,
            isSelected = item.isSelected,
            dispatch = dispatch,
            isEditScreen = true
        )
    }
}
