/*
 * Creates a GameDetailViewModel whose store is resolved with an event id and a home-game flag
 * taken from the caller's parameters, so the store is built for that one event.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.ui.gamedetail.GameDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object GameDetailViewModelDefinition :
    Function2<Scope, ParametersHolder, GameDetailViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): GameDetailViewModel {
        // Values are picked by type, not position: the first String is the event id and the first
        // Boolean the flag; if either is missing, first throws NoSuchElementException.
        val eventId = args.values.first { it is String } as String
        val isHomeGame = args.values.first { it is Boolean } as Boolean
        val store =
            scope.get<GameDetailContract.Store>(parameters = { parametersOf(eventId, isHomeGame) })
        return GameDetailViewModel(store = store)
    }
}
