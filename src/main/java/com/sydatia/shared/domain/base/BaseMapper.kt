package com.sydatia.shared.domain.base

import com.sydatia.shared.data.api.base.ApiResult

/**
 * Base class for mapping [ApiResult] data into [RepositoryResult].
 */
abstract class BaseMapper {

    /**
     * Returns a [RepositoryResult] that contains the un-wrapped API result data.
     */
    fun <T> mapApiResult(apiResult: ApiResult<T>): RepositoryResult<T> {
        // Success is unwrapped to its value; failures never reach this lambda and become an error
        // result instead.
        return map(apiResult) { result -> result.value }
    }

    /**
     * Returns a [RepositoryResult] that contains an empty result.
     * Use this method when you only need to know when the result was successful or not.
     * @see map
     */
    fun <T> mapEmptyApiResult(apiResult: ApiResult<T>): RepositoryResult<Unit> {
        // The success value is dropped and replaced by Unit, so callers only learn whether the
        // call worked.
        return map(apiResult) {}
    }

    /**
     * Generic reusable [ApiResult] mapper.
     *
     * @param apiResult to be mapped
     * @param mapper for the success values
     *
     * @see mapApiResult
     * @see mapEmptyApiResult
     */
    fun <T, R> map(
        apiResult: ApiResult<T>,
        mapper: (result: ApiResult.Success<T>) -> R,
    ): RepositoryResult<R> =
        when (apiResult) {
            is ApiResult.Success -> RepositoryResult.success(mapper(apiResult))
            is ApiResult.Failure -> mapError(apiResult)
        }

    /**
     * Every failure goes through RepositoryError.fromException, so all mappers sort errors into
     * Server, Network or Generic in the same way.
     */
    fun <R> mapError(failure: ApiResult.Failure): RepositoryResult<R> {
        val repositoryError = RepositoryError.fromException(failure.exception)
        return RepositoryResult.error(repositoryError)
    }
}
