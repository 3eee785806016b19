/*
 * Assembles the home store from five dependencies resolved in the scope: the config and schedule
 * repositories, the game-detail UI mapper, a date-time provider and the event bus. Nothing is read
 * from the passed parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.presentation.gamedetail.GameDetailUiMapper
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.shared.utils.datetime.DateTimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeStoreFactory : Function2<Scope, ParametersHolder, HomeContract.Store> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeContract.Store {
        // Koin's get throws at this point if any of these five types has no definition visible
        // from this scope.
        return HomeContract.Store(
            configRepository = scope.get<ConfigRepository>(),
            scheduleRepository = scope.get<ScheduleRepository>(),
            gameDetailUiMapper = scope.get<GameDetailUiMapper>(),
            dateTimeProvider = scope.get<DateTimeProvider>(),
            eventBus = scope.get<EventBus>()
        )
    }
}
