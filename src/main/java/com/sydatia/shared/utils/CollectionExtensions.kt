/*
 * Prepends the receiver to a copy of items, so 1.plus(listOf(2, 3)) is [1, 2, 3].
 */
package com.sydatia.shared.utils

fun <T> T.plus(items: List<T>): List<T> =
    items.toMutableList().also {
        it.add(0, this)
    }
