/*
 * Resolves the NewsContract.Store with the caller's arguments forwarded through spreadArgs, then
 * wraps that store in a NewsViewModel.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.ui.news.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsViewModelDefinition : Function2<Scope, ParametersHolder, NewsViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): NewsViewModel {
        val store = scope.get<NewsContract.Store> { spreadArgs(args) }
        return NewsViewModel(store)
    }
}
