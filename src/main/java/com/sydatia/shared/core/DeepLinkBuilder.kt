/*
 * Collects a scheme, a host and ordered path parameters, then joins them into one deep link URI
 * string.
 */
package com.sydatia.shared.core

class DeepLinkBuilder {
    var scheme = "sidearmapp-umichigan"
    var host = ""
    private val pathParams = mutableListOf<String>()

    fun generate() = buildString {
        append(scheme)
        append("://")
        append(host)

        pathParams.forEach { param ->
            append('/')
            append(param)
        }
    }

    fun addPathParameter(value: String) {
        pathParams.add(value)
    }
}
