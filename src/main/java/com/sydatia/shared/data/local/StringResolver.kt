/*
 * Abstracts string lookup; getString wraps an id and optional arguments into a StringResource.
 */
package com.sydatia.shared.data.local

interface StringResolver {
    fun resolve(resource: StringResource): String
}

fun StringResolver.getString(id: String,  os: Array<Any>? = null): String {
    return resolve(StringResource(id, os))
}
