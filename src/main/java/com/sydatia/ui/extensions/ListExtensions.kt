package com.sydatia.ui.extensions

/**
 * Index of the first element matching [predicate], or 0 when none matches.
 */
internal inline fun <T> List<T>.indexOfFirstOrZero(predicate: (T) -> Boolean): Int =
    indexOfFirst(predicate).coerceAtLeast(0)
