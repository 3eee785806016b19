/*
 * Exception type that carries only a message, with no cause.
 */
package com.sydatia.util

class VideoException(message: String) : Exception(message)
