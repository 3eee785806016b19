/*
 * Builds a SeasonPickerUiMapper for Koin with its no-argument constructor, so it needs nothing
 * from the scope it receives.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SeasonPickerUiMapperFactory : (Scope, ParametersHolder) -> SeasonPickerUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SeasonPickerUiMapper = SeasonPickerUiMapper()
}
