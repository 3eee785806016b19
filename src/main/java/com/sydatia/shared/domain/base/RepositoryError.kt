package com.sydatia.shared.domain.base

import com.sydatia.shared.data.api.base.ApiFailedException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException

/**
 * Used by the repositories to convert a [Throwable] into
 * a model that can be interpreted by the upper layers.
 * Each error is mapped to a subclass for this, forcing a `when`-expression to be used
 * when handling the different error causes.
 */
sealed class RepositoryError(
    val cause: Throwable,
    val message: String? = null,
) {
    /**
     * An error caused by an issue on the backend side of things.
     * Raised for a failed API call or a request timeout.
     */
    class Server(
        cause: Throwable,
        message: String? = null,
    ) : RepositoryError(
        cause = cause,
        message = message,
    )

    /**
     * Network keeps only the cause; any message given to fromException is dropped.
     */
    class Network(cause: Throwable) : RepositoryError(
        cause = cause,
    )

    /**
     * Catch-all for anything not recognised as a server or IO error.
     */
    class Generic(
        cause: Throwable,
        message: String? = null,
    ) : RepositoryError(
        cause = cause,
        message = message,
    )

    companion object {
        /**
         * Maps a [Throwable] to a [RepositoryError].
         *
         * @param e the thrown exception which triggered this call
         * @param message (optional) might override the message existing in the `e` parameter
         */
        fun fromException(
            e: Throwable,
            message: String? = null,
        ): RepositoryError {
            // An explicit message overrides the exception's own message.
            val msg = message ?: e.message
            // Ktor's timeout exception extends IOException, so it must be checked before
            // IOException or it would become Network.
            return when (e) {
                is ApiFailedException -> Server(cause = e, message = msg)
                is HttpRequestTimeoutException -> Server(cause = e, message = msg)
                is IOException -> Network(cause = e)
                else -> Generic(cause = e, message = msg)
            }
        }
    }
}
