/*
 * Represents one page of results; only NonEmptyPage can fetch another page, through its suspend
 * nextPage call.
 */
package com.sydatia.shared.domain.base.model

import com.sydatia.shared.domain.base.RepositoryResult

sealed class Page<out T>(val items: List<T>) {
    class EmptyPage<T> : Page<T>(emptyList())

    class LastPage<T>(
        items: List<T>,
    ) : Page<T>(items)

    class NonEmptyPage<T>(
        items: List<T>,
        val nextPage: suspend () -> RepositoryResult<Page<T>>,
    ) : Page<T>(items)
}
