package com.sydatia.ui.segmentselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.shared.presentation.base.model.SegmentsUiModel
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * Renders one segment selection item of the split segment list.
 */
internal class SegmentSplitListItemContent(
    private val items: List<SegmentsUiModel>,
    private val modifier: Modifier,
    private val dispatch: (SegmentSelectionContract.Action) -> Unit,
) {
    /**
     * The index comes from the lazy list and must be valid for items. Every row gets the same
     * modifier.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        items[index].let {
            // The split list passes isEditScreen = true, while the plain segment list passes
            // false.
            SegmentSelectionItem(
                modifier = modifier,
                id = it.id,
                name = it.name,
                isSelected = it.isSelected,
                dispatch = dispatch,
                isEditScreen = true,
            )
        }
}
