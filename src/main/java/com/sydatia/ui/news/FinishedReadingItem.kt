/*
 * Emits no UI and only dispatches FinishedReadingNews once this lazy item enters composition.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.sydatia.shared.presentation.news.NewsContract

internal class FinishedReadingItem(private val dispatch: (NewsContract.Action) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The Unit key stops reruns on recomposition; it fires again only after the item is
        // disposed and composed anew.
        LaunchedEffect(Unit) {
            dispatch(NewsContract.Action.FinishedReadingNews)
        }
    }
}
