/*
 * Maps a list index to its item's content type by looking up items[index].
 */
package com.sydatia.ui.media.tabhost

private class ItemsContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
