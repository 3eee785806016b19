/*
 * Maps a list index to the key of its item, cast to String.
 */
package com.sydatia.ui.more

internal class FanTypeRowKey(private val key: (String) -> Any, private val items: List<*>) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index] as String)

}
