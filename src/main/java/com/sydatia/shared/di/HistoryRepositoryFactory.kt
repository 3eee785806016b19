package com.sydatia.shared.di

import com.sydatia.shared.data.api.history.HistoryApiClient
import com.sydatia.shared.domain.history.HistoryRepository
import com.sydatia.shared.domain.history.HistoryRepositoryImpl
import com.sydatia.shared.domain.history.HistoryRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin `single` definition for [com.sydatia.shared.domain.history.HistoryRepositoryImpl].
 */
internal val HistoryRepositoryFactory: Scope.(ParametersHolder) -> HistoryRepository = {
    HistoryRepositoryImpl(
        get<HistoryApiClient>(),
        get<HistoryRepositoryMapper>(),
    )
}
