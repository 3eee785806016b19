/*
 * apiCall throws this for an envelope without data; the message may be null.
 */
package com.sydatia.shared.data.api.base

class ApiFailedException(message: String?) : Exception(message)
