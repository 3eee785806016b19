/*
 * Exposes a news-links Store passed in by the caller through the ViewModel base, typed on that
 * contract's State, Action and SideEffect, and adds no logic of its own.
 */
package com.sydatia.ui.news

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.news.NewsLinksContract.Action
import com.sydatia.shared.presentation.news.NewsLinksContract.SideEffect
import com.sydatia.shared.presentation.news.NewsLinksContract.State
import com.sydatia.shared.presentation.news.NewsLinksContract.Store

class NewsLinksViewModel(
    override val store: Store
) : ViewModel<State, Action, SideEffect>()
