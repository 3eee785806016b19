package com.sydatia.shared.core

import io.ktor.client.plugins.logging.Logger

// Discards all HTTP client log output.
class HttpLogger : Logger {
    override fun log(message: String) {
    }
}
