/*
 * Builds a SeasonPickerContract.Store from a caller-supplied SeasonPickerArgs and six dependencies
 * from the Koin scope, including both the schedule and roster repositories.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonPickerArgs

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object SeasonPickerStoreFactory : (Scope, ParametersHolder) -> SeasonPickerContract.Store {
    /**
     * Arguments evaluate top to bottom, so a missing SeasonPickerArgs throws
     * DefinitionParameterException before any of the six scope lookups runs.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): SeasonPickerContract.Store =
        SeasonPickerContract.Store(
            args = args.getOrNull<SeasonPickerArgs>()
                ?: throw DefinitionParameterException(
                    "No value found for type '${SeasonPickerArgs::class.getFullName()}'",
                ),
            scheduleRepository = scope.get(),
            rosterRepository = scope.get(),
            errorHandler = scope.get(),
            uiMapper = scope.get(),
            eventBus = scope.get(),
            configRepository = scope.get(),
        )
}
