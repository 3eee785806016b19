/*
 * Creates a sport selection UI mapper that takes no dependencies, so neither the scope nor the
 * parameters are used.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvSportSelectionUiMapperDefinition : (Scope, ParametersHolder) -> SportSelectionUiMapper {
    override fun invoke(scope: Scope, params: ParametersHolder) = SportSelectionUiMapper()
}
