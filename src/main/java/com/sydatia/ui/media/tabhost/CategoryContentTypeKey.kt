/*
 * Gives every item the same null content type, so the lazy list treats all items as one kind for
 * reuse.
 */
package com.sydatia.ui.media.tabhost

private object CategoryContentTypeKey : (Any?) -> Any? {
    override fun invoke(content: Any?): Any? = null
}
