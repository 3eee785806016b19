package com.sydatia.shared.di

import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationContract

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object SportNotificationStoreFactory : (Scope, ParametersHolder) -> SportNotificationContract.Store {
    /**
     * Both values are matched by type: the Int becomes the sport id. The Set lookup checks only
     * the Set class, not its element type.
     */
    override fun invoke(
        scope: Scope,
        args: ParametersHolder,
    ): SportNotificationContract.Store =
        SportNotificationContract.Store(
            configRepository = scope.get(),
            uiMapper = scope.get(),
            sportId = args.getOrNull<Int>()
                ?: throw DefinitionParameterException(
                    "No value found for type '${Int::class.getFullName()}'",
                ),
            currentTags = args.getOrNull<Set<String>>()
                ?: throw DefinitionParameterException(
                    "No value found for type '${Set::class.getFullName()}'",
                ),
        )
}
