/*
 * Builds a MediaTypePickerContract.Store from a caller-supplied MediaTypePickerArgs and the event
 * bus held in the Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerArgs
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object MediaTypePickerStoreFactory : (Scope, ParametersHolder) -> MediaTypePickerContract.Store {
    /**
     * The args must be passed as a parameter when the store is requested. Arguments evaluate in
     * written order, so missing args throw before the event bus is resolved.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): MediaTypePickerContract.Store =
        MediaTypePickerContract.Store(
            args = args.getOrNull<MediaTypePickerArgs>()
                ?: throw DefinitionParameterException(
                    "No value found for type '${MediaTypePickerArgs::class.getFullName()}'",
                ),
            eventBus = scope.get(),
        )
}
