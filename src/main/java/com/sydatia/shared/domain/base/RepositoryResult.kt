package com.sydatia.shared.domain.base

/**
 * The private constructor forces use of success or error, so only one of result and error is set.
 */
class RepositoryResult<T> private constructor() {
    var result: T? = null
        private set
    var error: RepositoryError? = null
        private set

    /**
     * Supports `val (value, error) = result`. A success with a nullable T can hold null, so check
     * error to tell the cases apart.
     */
    operator fun component1(): T? = result

    operator fun component2(): RepositoryError? = error

    companion object {
        /** Creates an instance with the [value] */
        fun <T> success(value: T): RepositoryResult<T> {
            val repositoryResult = RepositoryResult<T>()
            repositoryResult.result = value
            return repositoryResult
        }

        /** Creates an instance without a [result] and with a reference to the [error] */
        fun <T> error(error: RepositoryError): RepositoryResult<T> {
            val repositoryResult = RepositoryResult<T>()
            repositoryResult.error = error
            return repositoryResult
        }
    }
}
