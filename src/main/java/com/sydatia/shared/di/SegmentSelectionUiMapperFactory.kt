/*
 * Returns a new onboarding SegmentSelectionUiMapper per call; the mapper takes no constructor
 * arguments, so neither the scope nor the parameters are read.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SegmentSelectionUiMapperFactory : Function2<Scope, ParametersHolder, SegmentSelectionUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): SegmentSelectionUiMapper {
        return SegmentSelectionUiMapper()
    }
}
