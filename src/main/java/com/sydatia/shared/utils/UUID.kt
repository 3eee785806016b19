/*
 * Returns a random java.util.UUID in its standard string form.
 */
package com.sydatia.shared.utils

class UUID {
    companion object {
        fun randomUUIDAsString(): String {
            return java.util.UUID.randomUUID().toString()
        }
    }
}
