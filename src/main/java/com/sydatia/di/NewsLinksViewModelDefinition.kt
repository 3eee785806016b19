/*
 * Builds the news-links view model with one dependency looked up by type in the scope; the passed
 * parameters are ignored.
 */
package com.sydatia.di

import com.sydatia.ui.news.NewsLinksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsLinksViewModelDefinition : (Scope, ParametersHolder) -> NewsLinksViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsLinksViewModel =
        NewsLinksViewModel(scope.get())
}
