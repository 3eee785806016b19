/*
 * Specializes the shared ViewModel base to the news contract types, taking its store from the
 * constructor.
 */
package com.sydatia.ui.news

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.news.NewsContract

class NewsViewModel(
    override val store: NewsContract.Store,
) : ViewModel<NewsContract.State, NewsContract.Action, NewsContract.SideEffect>() {
}
