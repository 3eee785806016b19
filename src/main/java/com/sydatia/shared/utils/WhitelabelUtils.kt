/*
 * Builds a normalized HTTPS base URL ending in a slash, and decodes the second dot-separated
 * segment of a token from base64url into a UTF-8 string. That string can be deserialized with a
 * Json instance that ignores unknown keys. Objects are encoded back to JSON with the same setting.
 */
package com.sydatia.shared.utils

import java.nio.charset.Charset

import korlibs.encoding.Base64

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val baseUrl: String
    get() {
        val environment = "https://athletics.example"
        val httpBaseUrl = when {
            environment.startsWith("http://") -> environment.replace(
                "http://",
                "https://"
            )
            else -> environment
        }

        return if (httpBaseUrl.endsWith("/")) {
            httpBaseUrl
        } else {
            "$httpBaseUrl/"
        }
    }

@JvmName("baseUrlForCallers")
fun getBaseUrl(): String = baseUrl

fun decodeTokenPayloadAsString(
    token: String,
): String = token
    .split(".")
    .let { tokenParts ->
        val unencodedPayload = tokenParts[1]
            .replace('-', '+')
            .replace('_', '/')
            .let { it.padEnd((it.length + 3) / 4 * 4, '=') }
        // '-' and '_' are mapped to '+' and '/', and '=' pads the segment to a multiple of four
        // before standard decoding, so 22 characters become 24.
        val encodedPayload = Base64.decode(unencodedPayload)
        encodedPayload.toString(Charset.forName("UTF-8"))
    }

fun <T> decodeTokenPayloadAsType(token: String, deserializer: DeserializationStrategy<T>): T =
    decodeTokenPayloadAsString(token).let {
        decodePayloadAsType(it, deserializer)
    }

fun <T> decodePayloadAsType(payload: String, deserializer: DeserializationStrategy<T>): T =
    Json { ignoreUnknownKeys = true }.decodeFromString(
        deserializer,
        payload
    )

inline fun <reified T> encodeObjectPayloadAsString(payload: T): String =
    Json {
        ignoreUnknownKeys = true
    }.encodeToString(
        payload
    )
