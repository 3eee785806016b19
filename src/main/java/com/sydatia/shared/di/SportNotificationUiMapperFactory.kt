/*
 * Builds a SportNotificationUiMapper for Koin, handing it the StringResolver found by type in the
 * invoking scope. If none is defined there, Koin throws before the mapper is created.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportNotificationUiMapperFactory : (Scope, ParametersHolder) -> SportNotificationUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SportNotificationUiMapper = SportNotificationUiMapper(
        stringResolver = scope.get<StringResolver>()
    )
}
