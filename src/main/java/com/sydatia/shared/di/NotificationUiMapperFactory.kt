/*
 * Creates a new onboarding NotificationUiMapper on each call; it has no constructor dependencies,
 * so the scope and parameters are untouched.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.onboarding.notifications.NotificationUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationUiMapperFactory : Function2<Scope, ParametersHolder, NotificationUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationUiMapper {
        return NotificationUiMapper()
    }
}
