/*
 * Builds the segment selection store from scope-resolved dependencies plus two caller parameters:
 * the parent navigator and an edit-screen flag.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SegmentSelectionStoreFactory : (Scope, ParametersHolder) -> SegmentSelectionContract.Store {
    /**
     * navParent is taken by position as the first value. isEditScreen comes from params.get(),
     * which Koin looks up by the declared type rather than by position, so the caller must pass
     * both values.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SegmentSelectionContract.Store =
        SegmentSelectionContract.Store(
            segmentRepository         = scope.get(),
            uiMapper                  = scope.get(),
            errorHandler              = scope.get(),
            settingsDao               = scope.get(),
            eventBus                  = scope.get(),
            // The parent navigator is passed as the first factory parameter.
            navParent = params.values.first() as NavParent,
            isEditScreen = params.get(),
        )
}
