/*
 * Resolves localized strings through a StringResolver and maps errors onto them, throwables by
 * exception type and repository errors by their own message first.
 */
package com.sydatia.shared.core

import co.touchlab.kermit.Logger

import com.sydatia.shared.data.api.base.ApiFailedException
import com.sydatia.shared.data.api.base.SignInFailedException
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.RepositoryError

import java.io.IOException

class ErrorHandlerImpl(private val stringResolver: StringResolver) : ErrorHandler {

    override fun getString(identifier: String, args: Array<Any>): String {
        return getString(StringResource(identifier, args))
    }

    fun getString(resource: StringResource): String {
        return stringResolver.resolve(resource)
    }

    override fun getErrorMessage(throwable: Throwable): String {
        // Logs the raw message before mapping; throwables with no message are not logged.
        throwable.message?.also { Logger.e(it) }
        // Only ApiFailedException can show its own message; IOException gets a connection message,
        // and every other case falls back to a generic retry text.
        return when (throwable) {
            is IOException -> getString("err_could_not_connect_server")
            is ApiFailedException -> throwable.message ?: getString("err_try_again")
            is SignInFailedException -> getString("error_sign_in_failed")
            else -> getString("err_try_again")
        }
    }

    override fun getErrorMessage(repositoryError: RepositoryError): String {
        // A null message falls back to mapping the cause by its exception type.
        return repositoryError.message ?: getErrorMessage(repositoryError.cause)
    }

    override val resetPasswordFailureMessage: String
        get() = stringResolver.resolve(StringResource("auth_no_account_error_message", null))
}
