/*
 * Returns a new onboarding SportSelectionUiMapper per call; it has no constructor arguments, so
 * the scope and the passed parameters both go unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportSelectionUiMapperFactory : Function2<Scope, ParametersHolder, SportSelectionUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): SportSelectionUiMapper {
        return SportSelectionUiMapper()
    }
}
