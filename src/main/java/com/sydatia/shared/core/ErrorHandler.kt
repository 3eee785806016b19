/*
 * Contract for turning string identifiers, throwables and repository errors into user-facing text.
 */
package com.sydatia.shared.core

import com.sydatia.shared.domain.base.RepositoryError

interface ErrorHandler {
    fun getString(identifier: String, args: Array<Any> = emptyArray()): String

    fun getErrorMessage(throwable: Throwable): String

    fun getErrorMessage(repositoryError: RepositoryError): String

    val resetPasswordFailureMessage: String
}
