package com.sydatia.shared.data.local

/**
 * A plain class, so two instances with the same id and args are not equal.
 */
class StringResource(
    val id: String, // El código o ID de tu string
    val args: Array<Any>? = null    // Argumentos para formato (opcional)
)
