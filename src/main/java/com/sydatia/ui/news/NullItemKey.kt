/*
 * Key function that returns null for any item, whatever its type.
 */
package com.sydatia.ui.news

internal object NullItemKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
