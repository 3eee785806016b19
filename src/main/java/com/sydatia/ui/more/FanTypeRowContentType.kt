/*
 * Maps a list index to the content type of its item, cast to String.
 */
package com.sydatia.ui.more

internal class FanTypeRowContentType(private val contentType: (String) -> Any?, private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index] as String)

}
