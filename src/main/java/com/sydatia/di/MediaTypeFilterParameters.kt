/*
 * Supplies MediaTypePickerArgs lazily as a Koin parameters definition, so the store lookup that
 * receives it gets the args as its only parameter.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MediaTypeFilterParameters(val mediaTypePickerArgs: MediaTypePickerArgs) : () -> ParametersHolder {
    override fun invoke() = parametersOf(mediaTypePickerArgs)
}
