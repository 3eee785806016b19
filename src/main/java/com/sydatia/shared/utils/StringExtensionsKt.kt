/*
 * Lowercases each space-separated word and uppercases its first letter, so hELLO wORLD becomes
 * Hello World.
 */
package com.sydatia.shared.utils

fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    var s = word.lowercase()
    if (s.isNotEmpty()) {
        s = s.substring(0, 1).uppercase() + s.substring(1)
    }
    s
}
