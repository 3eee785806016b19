package com.sydatia.shared.domain.auth.model

/**
 * [rawName] is the identity provider name the sign-in page takes.
 */
enum class SsoProvider(val rawName: String) {
    FACEBOOK("Facebook"),
    GOOGLE("Google"),
    APPLE("SignInWithApple"),
}
