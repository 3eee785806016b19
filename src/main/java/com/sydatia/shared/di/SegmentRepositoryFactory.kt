package com.sydatia.shared.di

import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.sports.SegmentRepository
import com.sydatia.shared.domain.sports.SegmentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin `single` definition for [com.sydatia.shared.domain.sports.SegmentRepositoryImpl].
 */
internal val SegmentRepositoryFactory: Scope.(ParametersHolder) -> SegmentRepository = {
    SegmentRepositoryImpl(get<ConfigRepository>())
}
