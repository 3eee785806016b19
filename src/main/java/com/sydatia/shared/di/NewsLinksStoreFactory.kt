/*
 * Builds a NewsLinksContract.Store that needs only the news repository from the Koin scope. It
 * reads no call parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.news.NewsLinksContract

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsLinksStoreFactory : (Scope, ParametersHolder) -> NewsLinksContract.Store {
    override fun invoke(scope: Scope, args: ParametersHolder): NewsLinksContract.Store =
        NewsLinksContract.Store(
            newsRepository = scope.get(),
        )
}
