/*
 * Assembles the TV month selection store by resolving the seasons use case, event bus, error
 * handler and date-time provider from the Koin scope into locals, then passing them positionally
 * to the store.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.presentation.schedule.tv.MonthSelectionContract
import com.sydatia.shared.usecase.schedule.GetAllSeasonsPlayedUseCase
import com.sydatia.shared.utils.datetime.DateTimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvMonthSelectionStoreDefinition : (Scope, ParametersHolder) -> MonthSelectionContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder): MonthSelectionContract.Store {
        // Dependencies are resolved in this order; the event bus comes before the error handler
        val getAllSeasonsPlayedUseCase = scope.get<GetAllSeasonsPlayedUseCase>()
        val eventBus = scope.get<EventBus>()
        val errorHandler = scope.get<ErrorHandler>()
        val dateTimeProvider = scope.get<DateTimeProvider>()
        // The arguments are positional, so they follow the constructor's order, with the error
        // handler before the event bus, not the order of resolution above.
        return MonthSelectionContract.Store(
            getAllSeasonsPlayedUseCase,
            errorHandler,
            eventBus,
            dateTimeProvider
        )
    }
}
