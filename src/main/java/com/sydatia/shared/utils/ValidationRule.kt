/*
 * Wraps a string predicate; validator exposes it to Java callers under that name.
 */
package com.sydatia.shared.utils

open class ValidationRule constructor(
    val isValid: (String) -> Boolean
) {
    @JvmName("validator")
    fun isValid(): (String) -> Boolean = isValid
}
