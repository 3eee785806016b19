/*
 * Resolves a StringResource through Android resources by looking up the string resource in the
 * app's package whose name equals its id.
 */
package com.sydatia.shared.data.local

import android.content.Context

class AndroidStringResolver(private val context: Context): StringResolver {

    override fun resolve(resource: StringResource): String {
        return with(context.resources) {
            // When args are present, they are spread into getString as format arguments; otherwise
            // the plain string is returned.
            resource.args?.let {
                getString(
                    getIdentifier(resource.id, "string", context.packageName),
                    *it
                )
            } ?: getString(
                getIdentifier(resource.id, "string", context.packageName)
            )
        }
    }
}
