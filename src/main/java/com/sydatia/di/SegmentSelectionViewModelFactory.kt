/*
 * Picks the NavParent and the edit flag out of the caller's parameters by type and hands both to
 * the segment-selection store lookup. It then wraps the resolved store in the ViewModel.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract
import com.sydatia.ui.segmentselection.SegmentSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matching by type leaves the order free, but a missing NavParent or Boolean throws
 * NoSuchElementException; if there are two Booleans, only the first is used.
 */
internal val SegmentSelectionViewModelFactory: (Scope, ParametersHolder) -> SegmentSelectionViewModel =
    { scope: Scope, args: ParametersHolder ->
        val navParent = args.values.first { it is NavParent } as NavParent
        val isEdit = args.values.first { it is Boolean } as Boolean
        val store = scope.get<SegmentSelectionContract.Store>(parameters = SegmentSelectionParameters(navParent, isEdit))
        SegmentSelectionViewModel(store)
    }
