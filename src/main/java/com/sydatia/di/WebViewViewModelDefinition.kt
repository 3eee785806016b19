/*
 * Builds the web view model with one dependency resolved by type from the scope; the passed
 * parameters go unused.
 */
package com.sydatia.di

import com.sydatia.ui.webview.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : (Scope, ParametersHolder) -> WebViewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewViewModel =
        WebViewViewModel(scope.get())
}
