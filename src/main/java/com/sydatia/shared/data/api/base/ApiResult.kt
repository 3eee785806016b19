/*
 * Holds the success-or-failure result of API calls. Failure is an ApiResult<Nothing>, so one
 * Failure fits any ApiResult<T> and mapResult can return it unconverted.
 */
package com.sydatia.shared.data.api.base

sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val exception: Throwable) : ApiResult<Nothing>()

    /**
     * A failure passes through unchanged.
     */
    inline fun <R> mapResult(transform: (T) -> R): ApiResult<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    companion object {
        fun <T> success(value: T): ApiResult<T> = Success(value)
    }
}
