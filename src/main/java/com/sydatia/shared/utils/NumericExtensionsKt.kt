@file:JvmName("NumericExtensionsKt")

package com.sydatia.shared.utils

/**
 * Null maps to 0, so a missing value and a real zero look the same.
 */
fun Int?.orZero(): Int = this ?: 0

/**
 * Same as the Int form: null becomes 0L.
 */
fun Long?.orZero(): Long = this ?: 0L
