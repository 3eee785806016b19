/*
 * A Koin factory that ignores caller parameters and builds MediaTabHostViewModel around the
 * scope's MediaTabHostContract.Store.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.mediatab.MediaTabHostContract
import com.sydatia.ui.media.tabhost.MediaTabHostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MediaTabHostViewModelFactory: (Scope, ParametersHolder) -> MediaTabHostViewModel =
    { scope, _ ->
        MediaTabHostViewModel(scope.get<MediaTabHostContract.Store>())
    }
