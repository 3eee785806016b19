/*
 * Builds the notification view model from one dependency, forwarding the caller's parameter holder
 * unchanged to that dependency's own definition, so arguments supplied when requesting the view
 * model reach it.
 */
package com.sydatia.di

import com.sydatia.ui.accountsettings.notifications.SportNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportNotificationViewModelDefinition :
    (Scope, ParametersHolder) -> SportNotificationViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SportNotificationViewModel =
        with(scope) {
            SportNotificationViewModel(
                get(parameters = { parameters })
            )
        }
}
