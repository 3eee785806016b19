package com.sydatia.shared.data.persistence.auth;

import org.jetbrains.annotations.NotNull;

/**
 * Auth listener for logout/login events.
 */
public interface AuthListener {

    void onLogout();

    void onLogin();

    /**
     * The default bodies are empty, so a listener that delegates here does nothing on login or
     * logout.
     */
    final class DefaultImpls {
        public static void onLogin(@NotNull AuthListener listener) {
        }

        public static void onLogout(@NotNull AuthListener listener) {
        }
    }
}
