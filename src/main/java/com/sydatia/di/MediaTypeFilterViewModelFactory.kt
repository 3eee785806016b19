/*
 * Reads MediaTypePickerArgs from the caller's parameters and forwards them, re-wrapped, to the
 * Koin lookup of the picker store, which the ViewModel then wraps.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerArgs
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract
import com.sydatia.ui.media.filter.media.MediaTypeFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The args must be the first parameter: an empty holder throws NoSuchElementException, and any
 * other type in that position throws ClassCastException.
 */
internal val MediaTypeFilterViewModelFactory: (Scope, ParametersHolder) -> MediaTypeFilterViewModel =
    { scope: Scope, args: ParametersHolder ->
        val mediaTypePickerArgs = args.values.first() as MediaTypePickerArgs
        val store = scope.get<MediaTypePickerContract.Store>(parameters = MediaTypeFilterParameters(mediaTypePickerArgs))
        MediaTypeFilterViewModel(store)
    }
