/*
 * A Koin-supplied view model that exposes the web view store's state, actions and side effects.
 */
package com.sydatia.ui.webview

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.webview.WebViewContract

internal class WebViewViewModel(override val store: WebViewContract.Store) :
    ViewModel<WebViewContract.State, WebViewContract.Action, WebViewContract.SideEffect>()
