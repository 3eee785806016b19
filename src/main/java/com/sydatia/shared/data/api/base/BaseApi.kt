package com.sydatia.shared.data.api.base

import com.sydatia.shared.data.api.base.model.ResponseApiModel
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseApi {

    /**
     * For endpoints that answer with a [ResponseApiModel] envelope: its data is the result, and an
     * envelope without data is a failure carrying the envelope's error messages.
     */
    suspend fun <T> apiCall(call: suspend () -> ResponseApiModel<T>): ApiResult<T> =
        flattenedApiCall {
            val response = call()
            response.data ?: throw ApiFailedException(response.error?.messages?.joinToString("\n"))
        }

    /**
     * For endpoints that answer with the model itself: whatever the call throws becomes a failure.
     */
    suspend fun <T> flattenedApiCall(call: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }

    /**
     * For calls whose answer only tells that they worked.
     */
    suspend fun vagueApiCall(call: suspend () -> Any): ApiResult<Any> = flattenedApiCall(call)
}
