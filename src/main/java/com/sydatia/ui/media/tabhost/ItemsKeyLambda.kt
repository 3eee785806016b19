/*
 * Maps a list index to its item's key by looking up items[index].
 */
package com.sydatia.ui.media.tabhost

private class ItemsKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
