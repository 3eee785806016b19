package com.sydatia.shared.domain.base

import kotlin.coroutines.cancellation.CancellationException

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

/**
 * Functional extensions for RepositoryResult
 */

/**
 * Map the success value to another RepositoryResult, otherwise propagate the error
 */
inline fun <T, R> RepositoryResult<T>.map(mapper: (T) -> RepositoryResult<R>): RepositoryResult<R> =
  result?.let {
    try {
      mapper(it)
    } catch (e: Throwable) {
      // Anything thrown by mapper becomes an error result instead of reaching the caller.
      RepositoryResult.error(RepositoryError.fromException(e))
    }
  } ?: RepositoryResult.error(error!!)

/**
 * Map the success value and wrap it as a success, otherwise propagate the error
 */
inline fun <T, R> RepositoryResult<T>.flatMap(mapper: (T) -> R): RepositoryResult<R> =
  result?.let {
    try {
      RepositoryResult.success(mapper(it))
    } catch (e: Exception) {
      RepositoryResult.error(RepositoryError.fromException(e))
    } catch (e: Throwable) {
      RepositoryResult.error(RepositoryError.fromException(e))
    }
  } ?: RepositoryResult.error(error!!)

/**
 * Map the success value with a suspending transform returning a RepositoryResult
 */
suspend inline fun <T, R> RepositoryResult<T>.flatMapSuspend(transform: suspend (T) -> RepositoryResult<R>): RepositoryResult<R> =
  result?.let {
    try {
      val (value, failure) = transform(it)
      // If transform returns neither a value nor a failure, failure!! throws here, and the catch
      // below turns that into an error result.
      value?.let { data -> RepositoryResult.success(data) } ?: RepositoryResult.error(failure!!)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      RepositoryResult.error(RepositoryError.fromException(e))
    }
  } ?: RepositoryResult.error(error!!)

/**
 * Zip 2 RepositoryResults into a Pair
 */
fun <T, R> RepositoryResult<T>.zip(target: RepositoryResult<R>): RepositoryResult<Pair<T, R>> {
  val value = result
  // When both fail, only the receiver's error is returned.
  return if (value != null) {
    val targetValue = target.result
    if (targetValue != null) {
      RepositoryResult.success(Pair(value, targetValue))
    } else {
      RepositoryResult.error(target.error!!)
    }
  } else {
    RepositoryResult.error(error!!)
  }
}

/**
 * Execute a side effect if successful
 */
inline fun <T> RepositoryResult<T>.onSuccess(block: (T) -> Unit): RepositoryResult<T> = apply { if (result != null) block(result!!) }

/**
 * Execute a side effect if it fails
 */
inline fun <T> RepositoryResult<T>.onError(block: (RepositoryError) -> Unit): RepositoryResult<T> = apply { if (error != null) block(error!!) }

/**
 * Sequential concatenation: run [first], then [second] only if [first] succeeded, and return the paired result
 */
suspend inline fun <T, S> concatEager(
        first: suspend () -> RepositoryResult<T>,
        second: suspend () -> RepositoryResult<S>,
): RepositoryResult<Pair<T, S>> {
  val firstResult = first()

  // Returning here means second is never invoked when first fails.
  val firstValue = firstResult.result ?: return RepositoryResult.error(firstResult.error!!)

  val secondResult = second()

  return if (secondResult.result != null) {
    RepositoryResult.success(Pair(firstValue, secondResult.result!!))
  } else {
    RepositoryResult.error(secondResult.error!!)
  }
}

/**
 * Runs [block] and wraps its value, or the exception it throws, in a RepositoryResult.
 */
inline fun <T, R> T.runCatching(block: T.() -> R): RepositoryResult<R> =
  try {
    RepositoryResult.success(block())
  } catch (e: Throwable) {
    RepositoryResult.error(RepositoryError.fromException(e))
  }
