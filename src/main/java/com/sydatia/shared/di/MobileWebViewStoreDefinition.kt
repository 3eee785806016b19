/*
 * Builds a web view store with no arguments, so the Koin scope and parameters passed in go unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.webview.WebViewContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MobileWebViewStoreDefinition : (Scope, ParametersHolder) -> WebViewContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = WebViewContract.Store()
}
