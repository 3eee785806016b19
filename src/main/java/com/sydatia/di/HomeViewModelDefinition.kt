/*
 * Assembles a HomeViewModel from three dependencies resolved from the Koin scope: the home store,
 * the external content launcher and the content stream store. The parameters holder is not read,
 * so every dependency comes from the scope alone.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.ui.home.HomeViewModel
import com.sydatia.util.ExternalContentLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeViewModel {
        val homeStore = scope.get<HomeContract.Store>()
        val externalContentLauncher = scope.get<ExternalContentLauncher>()
        val contentStreamStore = scope.get<ContentStreamContract.Store>()

        // Named arguments tie each resolved dependency to its matching constructor parameter, so
        // reordering them cannot swap the two stores.
        return HomeViewModel(
            store = homeStore,
            externalContentLauncher = externalContentLauncher,
            contentStreamStore = contentStreamStore
        )
    }
}
