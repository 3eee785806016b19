package com.sydatia.shared.data.persistence.auth

/**
 * Auth listener for logout/login events.
 */
interface AuthListener {

    /**
     * The default bodies are empty, so a listener that keeps them does nothing on login or
     * logout.
     */
    fun onLogout() {}

    fun onLogin() {}
}
