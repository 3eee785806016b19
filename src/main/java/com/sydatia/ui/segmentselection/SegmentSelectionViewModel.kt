package com.sydatia.ui.segmentselection

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * All behaviour comes from the injected store; this class binds the contract types and keeps the
 * fragment's preselection flag.
 */
class SegmentSelectionViewModel(
    override val store: SegmentSelectionContract.Store
) : ViewModel<SegmentSelectionContract.State, SegmentSelectionContract.Action, SegmentSelectionContract.SideEffect>() {

    /**
     * Set once the channel tags have been toggled into the store's segments. It lives as long as
     * that store: kept across recreation, and false again with a new store.
     */
    var segmentsInitialized: Boolean = false
}
