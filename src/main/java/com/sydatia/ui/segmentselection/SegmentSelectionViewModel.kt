package com.sydatia.ui.segmentselection

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * All behaviour comes from the injected store; this class only binds the contract types.
 */
class SegmentSelectionViewModel(
    override val store: SegmentSelectionContract.Store
) : ViewModel<SegmentSelectionContract.State, SegmentSelectionContract.Action, SegmentSelectionContract.SideEffect>()
