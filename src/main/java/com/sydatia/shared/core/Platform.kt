/*
 * Android actual of the expect Platform, reporting "android" as its identifier.
 */
package com.sydatia.shared.core

actual class Platform {
    actual companion object {

        actual val platformIdentifier: String
            get() = "android"
    }
}
