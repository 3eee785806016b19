package com.sydatia.di

import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.ui.media.category.MediaCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Factory for [MediaCategoryViewModel].
 * Declares [MediaListContract.Store] as the DI-resolved dependency;
 * the first [MediaListContract.Args] value is passed on to the store.
 */
internal val MediaCategoryViewModelFactory: (Scope, ParametersHolder) -> MediaCategoryViewModel = { scope, args ->
    val contractArgs = args.values.first() as MediaListContract.Args
    MediaCategoryViewModel(store = scope.get { parametersOf(contractArgs) })
}
